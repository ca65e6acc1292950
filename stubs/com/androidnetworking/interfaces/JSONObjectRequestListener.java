// Stand-in for Fast Android Networking's JSONObjectRequestListener
// (com.androidnetworking.interfaces.JSONObjectRequestListener).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

/**
 * Receives the outcome of one JSON request on the main thread: onResponse or onError.
 */
public interface JSONObjectRequestListener {
    void onResponse(JSONObject response);

    void onError(ANError error);
}
