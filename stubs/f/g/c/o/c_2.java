// Stand-in for Firebase Realtime Database's DatabaseError (com.google.firebase.database.DatabaseError),
// under the short name the app calls.
package f.g.c.o;

/**
 * Why a read failed, e.g. "no database configured".
 */
public class c_2 {
    public String message;

    public c_2(String message) {
        this.message = message;
    }
}
