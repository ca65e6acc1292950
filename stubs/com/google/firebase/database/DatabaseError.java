// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database.DatabaseError).
package com.google.firebase.database;

/**
 * Why a read failed, e.g. "no database configured".
 */
public class DatabaseError {
    public String message;

    public DatabaseError(String message) {
        this.message = message;
    }
}
