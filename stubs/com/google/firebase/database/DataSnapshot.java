// Stand-in for Firebase Realtime Database: a snapshot of the JSON value read at a path.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;

public class DataSnapshot {
    private final JsonElement element;

    public DataSnapshot(JsonElement element) {
        this.element = element == null ? JsonNull.INSTANCE : element;
    }

    public DataSnapshot child(String child) {
        if (element.isJsonObject() && element.getAsJsonObject().has(child)) {
            return new DataSnapshot(element.getAsJsonObject().get(child));
        }
        return new DataSnapshot(JsonNull.INSTANCE);
    }

    public <T> T getValue(Class<T> cls) {
        if (element.isJsonNull()) {
            return null;
        }
        // Gson maps by declared field names; Firebase maps through public fields and bean getters
        // and setters.
        return new Gson().fromJson(element, cls);
    }
}
