// Stand-in for Firebase Realtime Database's DatabaseReference
// (com.google.firebase.database.DatabaseReference).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A path in the value tree. A listener added with addValueEventListener gets the stored value (null
 * for an absent key) once, posted on the main thread, or an error when no database is configured.
 */
public class DatabaseReference {
    public String path;

    public DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String key) {
        return new DatabaseReference(path.isEmpty() ? key : path + "/" + key);
    }

    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        // The tree is read once here, so later changes reach no one; the real reference calls
        // onDataChange again on every change until the listener is removed.
        final String tree = System.getProperty("firebase.database");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (tree == null) {
                    listener.onCancelled(new DatabaseError("no database configured"));
                    return;
                }
                try {
                    listener.onDataChange(new DataSnapshot(path, lookUp(new JSONObject(tree))));
                } catch (JSONException e) {
                    listener.onCancelled(new DatabaseError(e.getMessage()));
                }
            }
        });
        return listener;
    }

    /**
     * The value at this path in the tree, or null where a key is absent.
     */
    public Object lookUp(JSONObject tree) {
        Object value = tree;
        for (String key : path.split("/")) {
            if (key.isEmpty()) {
                continue;
            }
            value = value instanceof JSONObject ? ((JSONObject) value).opt(key) : null;
        }
        return value == JSONObject.NULL ? null : value;
    }
}
