// Stand-in for Fast Android Networking's Jackson parser factory
// (com.jacksonandroidnetworking.JacksonParserFactory), which the app hands to
// AndroidNetworking.setParserFactory.
package com.jacksonandroidnetworking;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns a response body into a JSONObject.
 */
public class JacksonParserFactory {
    public JSONObject parseJSONObject(String body) throws JSONException {
        return new JSONObject(body);
    }
}
