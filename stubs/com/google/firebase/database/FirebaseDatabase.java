// Stand-in for Firebase Realtime Database: the database, read over HTTP from the URL in "firebase.database.url".
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * The setting is read for each reference, so it can point elsewhere later in the run.
     */
    public DatabaseReference getReference() {
        String baseUrl = System.getProperty("firebase.database.url", "http://127.0.0.1:8089/");
        return new DatabaseReference(baseUrl.endsWith("/") ? baseUrl : baseUrl + "/", "");
    }
}
