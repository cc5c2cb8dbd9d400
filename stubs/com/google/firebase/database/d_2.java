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

public class d_2 {
    private final String baseUrl;
    private final String path;

    d_2(String baseUrl, String path) {
        this.baseUrl = baseUrl;
        this.path = path;
    }

    public d_2 e() {
        return new d_2(baseUrl, "");
    }

    public d_2 a(String child) {
        return new d_2(baseUrl, path.isEmpty() ? child : path + "/" + child);
    }

    public void a(final p listener) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final JsonElement element = read();
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.a(new a_2(element));
                        }
                    });
                } catch (final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.a(new b_2(String.valueOf(e)));
                        }
                    });
                }
            }
        }, "database-read").start();
    }

    private JsonElement read() throws Exception {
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
