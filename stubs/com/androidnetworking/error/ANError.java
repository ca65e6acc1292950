// Stand-in for Fast Android Networking's ANError (com.androidnetworking.error.ANError).
package com.androidnetworking.error;

/**
 * A failed request. getErrorDetail() is the error detail as the real library names it:
 * "connectionError" when the server can't be reached, "responseFromServerError" for an HTTP error
 * status, "parseError" when the body is not a JSON object.
 */
public class ANError extends Exception {
    public String errorDetail;

    public ANError(String errorDetail, Throwable cause) {
        super(errorDetail, cause);
        this.errorDetail = errorDetail;
    }

    public String getErrorDetail() {
        return errorDetail;
    }
}
