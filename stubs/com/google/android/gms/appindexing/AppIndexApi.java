/*
 * Stand-in for Google Play services App Indexing com.google.android.gms.appindexing (not served
 * here): reports what the user views. No-ops on the host.
 */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.GoogleApiClient;

public class AppIndexApi {

    public void start(GoogleApiClient client, Action action) {
    }

    public void end(GoogleApiClient client, Action action) {
    }
}
