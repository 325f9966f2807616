/*
 * Stand-in for Google Play services com.google.android.gms.common.api (not served here): names an
 * API a GoogleApiClient is built with. Nothing behind it.
 */
package com.google.android.gms.common.api;

public class Api {
}
