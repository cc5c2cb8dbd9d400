// Stand-in for Firebase Realtime Database: a reference to a path, read once with GET <base><path>.json.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class DatabaseReference {
    private final String baseUrl;
    private final String path;

    DatabaseReference(String baseUrl, String path) {
        this.baseUrl = baseUrl;
        this.path = path;
    }

    public DatabaseReference getRoot() {
        return new DatabaseReference(baseUrl, "");
    }

    public DatabaseReference child(String child) {
        return new DatabaseReference(baseUrl, path.isEmpty() ? child : path + "/" + child);
    }

    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JsonElement element = read();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDataChange(new DataSnapshot(element));
                        }
                    });
                } catch (final Exception e) {
                    // Any failure, including network errors and timeouts, reaches onCancelled; the
                    // Firebase SDK instead keeps waiting for a connection and cancels only for
                    // errors such as a permission denial.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancelled(new DatabaseError(String.valueOf(e)));
                        }
                    });
                }
            }
        }, "database-read").start();
    }

    private JsonElement read() throws Exception {
        // Each listener makes a fresh request, and nothing is cached.
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path + ".json").openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        try {
            int status = connection.getResponseCode();
            if (status != 200) {
                throw new Exception("HTTP " + status + " for " + connection.getURL());
            }
            Reader reader = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8);
            try {
                return new JsonParser().parse(reader);
            } finally {
                reader.close();
            }
        } finally {
            connection.disconnect();
        }
    }
}
