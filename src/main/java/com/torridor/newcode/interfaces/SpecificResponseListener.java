package com.torridor.newcode.interfaces;

/**
 * Receives the answer of a call for one material's status: the status text, or the error text.
 */
public interface SpecificResponseListener {
    void onSuccess(String message);

    void onError(String message);
}
