// Stand-in for Fast Android Networking's parser setting (the static parser factory that
// AndroidNetworking.setParserFactory sets), under the short name the app calls: it holds the
// parser that turns a response body into JSON.
package d.t;

/**
 * Holds the parser every request's body goes through. RestApiClient sets e on each construction.
 */
public class a {
    public static f.h.a e;
}
