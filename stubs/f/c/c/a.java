// Stand-in for Fast Android Networking's ANError (com.androidnetworking.error.ANError), under the
// short name the app calls.
package f.c.c;

/**
 * A failed request. d is the error detail as the real library names it: "connectionError" when
 * the server can't be reached, "responseFromServerError" for an HTTP error status (code and body
 * then hold the status and the answer), "parseError" when the body is not a JSON object.
 */
public class a extends Exception {
    public String d;
    public int code;
    public String body;

    public a(String detail, int code, String body, Throwable cause) {
        super(detail, cause);
        this.d = detail;
        this.code = code;
        this.body = body;
    }
}
