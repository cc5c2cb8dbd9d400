// Stand-in for Firebase Realtime Database: a snapshot of the JSON value read at a path.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class a_2 {
    private final JsonElement element;

    public a_2(JsonElement element) {
        this.element = element == null ? JsonNull.INSTANCE : element;
    }

    public a_2 a(String child) {
        if (element.isJsonObject() && element.getAsJsonObject().has(child)) {
            return new a_2(element.getAsJsonObject().get(child));
        }
        return new a_2(JsonNull.INSTANCE);
    }

    public <T> T a(Class<T> cls) {
        if (element.isJsonNull()) {
            return null;
        }
        return new Gson().fromJson(element, cls);
    }
}
