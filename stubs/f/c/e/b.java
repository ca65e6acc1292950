// Stand-in for Fast Android Networking's JSONObjectRequestListener
// (com.androidnetworking.interfaces.JSONObjectRequestListener), under the short name the app calls.
package f.c.e;

import org.json.JSONObject;

/**
 * Receives the outcome of one JSON request on the main thread: a(error) or b(response).
 */
public interface b {
    void a(f.c.c.a error);

    void b(JSONObject response);
}
