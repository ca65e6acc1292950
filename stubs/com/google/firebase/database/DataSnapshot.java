// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase.database.DataSnapshot).
package com.google.firebase.database;

/**
 * The value found at a path: getValue() is null when the key is absent.
 */
public class DataSnapshot {
    public String path;
    public Object value;

    public DataSnapshot(String path, Object value) {
        this.path = path;
        this.value = value;
    }

    /**
     * Objects come back as JSONObject, not Map.
     */
    public Object getValue() {
        return value;
    }
}
