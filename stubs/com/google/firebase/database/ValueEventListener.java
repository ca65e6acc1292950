// Stand-in for Firebase Realtime Database's ValueEventListener
// (com.google.firebase.database.ValueEventListener).
package com.google.firebase.database;

/**
 * Told the value at a path (onDataChange) or why it could not be read (onCancelled).
 */
public interface ValueEventListener {
    void onCancelled(DatabaseError error);

    void onDataChange(DataSnapshot snapshot);
}
