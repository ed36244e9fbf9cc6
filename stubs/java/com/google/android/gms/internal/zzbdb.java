/*
 * Stand-in for the Cast SDK's internal exception (Google Play services are not served): the device
 * refused a request.
 */
package com.google.android.gms.internal;

public class zzbdb extends Exception {
    public zzbdb(String message) {
        super(message);
    }
}
