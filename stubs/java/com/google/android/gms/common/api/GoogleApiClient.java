/*
 * Stand-in for Google Play services' GoogleApiClient (not served): the connection a cast request is
 * sent over. A send through a client that is not connected fails.
 */
package com.google.android.gms.common.api;

public class GoogleApiClient {
    private boolean connected;

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }
}
