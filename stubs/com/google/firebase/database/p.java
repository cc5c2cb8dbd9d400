// Stand-in for Firebase Realtime Database: the listener for a single read of a value.
package com.google.firebase.database;

public interface p {
    void a(a_2 snapshot);

    void a(b_2 error);
}
