/*
 * Receives one outcome per request: parsed JSON body or error detail text.
 */
package app.rest;

import org.json.JSONObject;

public interface RestCallback {
    void onSuccess(JSONObject jsonObject);
    void onError(String error);
}
