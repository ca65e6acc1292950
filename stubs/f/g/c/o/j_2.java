// Stand-in for Firebase Realtime Database's ValueEventListener
// (com.google.firebase.database.ValueEventListener), under the short name the app calls.
package f.g.c.o;

/**
 * a(error) is onCancelled, b(snapshot) is onDataChange.
 */
public interface j_2 {
    void a(c_2 error);

    void b(b snapshot);
}
