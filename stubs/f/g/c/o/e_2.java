// Stand-in for Firebase Realtime Database's DatabaseReference
// (com.google.firebase.database.DatabaseReference), the class the app reaches through f_2.a().b().
package f.g.c.o;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A path in the value tree: b(key) is child(key), a(listener) is addValueEventListener(listener).
 * The listener gets the stored value (null for an absent key) once, posted on the main thread, or
 * an error when no database is configured.
 */
public class e_2 {
    public String path;

    public e_2(String path) {
        this.path = path;
    }

    public e_2 b(String key) {
        return new e_2(path.isEmpty() ? key : path + "/" + key);
    }

    public j_2 a(final j_2 listener) {
        final String tree = System.getProperty("firebase.database");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (tree == null) {
                    listener.a(new c_2("no database configured"));
                    return;
                }
                try {
                    listener.b(new b(path, lookUp(new JSONObject(tree))));
                } catch (JSONException e) {
                    listener.a(new c_2(e.getMessage()));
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
