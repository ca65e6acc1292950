// Stand-in for Fast Android Networking's AndroidNetworking (com.androidnetworking.AndroidNetworking):
// only the parser setting the app calls. It holds the parser factory that turns a response body into
// JSON.
package com.androidnetworking;

import com.jacksonandroidnetworking.JacksonParserFactory;

/**
 * Holds the parser every request's body goes through. RestApiClient sets it on each construction.
 */
public class AndroidNetworking {
    public static JacksonParserFactory parserFactory;

    public static void setParserFactory(JacksonParserFactory factory) {
        parserFactory = factory;
    }
}
