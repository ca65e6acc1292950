// Stand-in for the JSON parser factory the app hands to Fast Android Networking (set into d.t.a.e
// by RestApiClient), under the short name the app calls.
package f.h;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a response body into a JSONObject.
 */
public class a {
    public JSONObject a(String body) throws JSONException {
        return new JSONObject(body);
    }
}
