package com.RenvoZo.nomination.networks.api;

/**
 * Why a server call failed. The description is "INVALID_SESSION" when the server refused the
 * session token, which the callers check for.
 */
public class ErrorModel {
    private final String errorDescription;

    public ErrorModel(String errorDescription) {
        this.errorDescription = errorDescription == null ? "" : errorDescription;
    }

    public String getErrorDescription() {
        return errorDescription;
    }
}
