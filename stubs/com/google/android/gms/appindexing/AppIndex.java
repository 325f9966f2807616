/*
 * Stand-in for Google Play services App Indexing com.google.android.gms.appindexing (not served
 * here): entry point of the app-indexing API, which does nothing on the host.
 */
package com.google.android.gms.appindexing;

import com.google.android.gms.common.api.Api;

public class AppIndex {

    public static final Api API = new Api();

    public static final AppIndexApi AppIndexApi = new AppIndexApi();
}
