// Stand-in for Firebase Realtime Database: the error reported when a read fails.
package com.google.firebase.database;

public class b_2 {
    private final String message;

    public b_2(String message) {
        this.message = message;
    }

    public String b() {
        return message;
    }
}
