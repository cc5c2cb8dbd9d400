// Stand-in for Firebase Realtime Database: the database, read over HTTP from the URL in "firebase.database.url".
package com.google.firebase.database;

public class g_2 {
    private static final g_2 instance = new g_2();

    public static g_2 c() {
        return instance;
    }

    /**
     * The setting is read for each reference, so it can point elsewhere later in the run.
     */
    public d_2 a() {
        String baseUrl = System.getProperty("firebase.database.url", "http://127.0.0.1:8089/");
        return new d_2(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/", "");
    }
}
