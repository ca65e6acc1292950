// Stand-in for Firebase Realtime Database's FirebaseDatabase
// (com.google.firebase.database.FirebaseDatabase). The value tree is the JSON text in the system
// property "firebase.database" (the stub API server sets {"mainUrl":"http://127.0.0.1:PORT/"}).
package com.google.firebase.database;

/**
 * The database: getInstance() is the shared one, getReference() its root.
 */
public class FirebaseDatabase {
    public static FirebaseDatabase instance;

    /**
     * The real getInstance throws without an initialized FirebaseApp; this never does.
     */
    public static FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
