/*
 * Stand-in for the Cast SDK's internal cast client (Google Play services are not served): the client
 * that a queued request runs against.
 */
package com.google.android.gms.internal;

public class zzbcf {
}
