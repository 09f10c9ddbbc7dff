/*
 * Stand-in for Firebase Realtime Database's DataSnapshot: a value read from the JSON file.
 */
package com.google.firebase.database;

import org.json.JSONObject;

public class DataSnapshot {

    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * The snapshot of the named child; its value is null where there is none.
     */
    public DataSnapshot child(String path) {
        Object childValue = value instanceof JSONObject ? ((JSONObject) value).opt(path) : null;
        return new DataSnapshot(childValue == JSONObject.NULL ? null : childValue);
    }

    /**
     * The stored value (a String, Number, Boolean or JSONObject), or null where there is none.
     */
    public Object getValue() {
        return value;
    }
}
