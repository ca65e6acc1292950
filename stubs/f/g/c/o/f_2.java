// Stand-in for Firebase Realtime Database's FirebaseDatabase
// (com.google.firebase.database.FirebaseDatabase), under the short name the app calls. The value
// tree is the JSON text in the system property "firebase.database" (the stub API server sets
// {"mainUrl":"http://127.0.0.1:PORT/"}).
package f.g.c.o;

/**
 * The database: a() is getInstance(), b() is getReference() (the root).
 */
public class f_2 {
    public static f_2 instance;

    public static f_2 a() {
        if (instance == null) {
            instance = new f_2();
        }
        return instance;
    }

    public e_2 b() {
        return new e_2("");
    }
}
