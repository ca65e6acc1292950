// Stand-in for Firebase Realtime Database's DataSnapshot (com.google.firebase.database.DataSnapshot),
// under the short name the app calls.
package f.g.c.o;

/**
 * The value found at a path: a() is getValue() (null when the key is absent).
 */
public class b {
    public String path;
    public Object value;

    public b(String path, Object value) {
        this.path = path;
        this.value = value;
    }

    public Object a() {
        return value;
    }
}
