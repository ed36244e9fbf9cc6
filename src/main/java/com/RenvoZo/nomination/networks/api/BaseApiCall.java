package com.RenvoZo.nomination.networks.api;

/**
 * Base of the background server calls: the listener that a call's answer is handed to.
 */
public abstract class BaseApiCall {

    public interface OnApiCallCompleteListener {
        /** The server's answer (a String), on the main thread. */
        void onSuccess(Object result);

        /** A failed call (no connection, HTTP error, or the server's invalid-session answer). */
        void onError(ErrorModel errorModel);
    }
}
