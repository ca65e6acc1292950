// Stand-in for Google Play services' GooglePlayServicesNotAvailableException
// (com.google.android.gms.common.GooglePlayServicesNotAvailableException), under the short name the
// app calls.
package f.g.b.b.d;

/**
 * Play services are missing; errorCode 1 is SERVICE_MISSING.
 */
public class g_2 extends Exception {
    public final int errorCode;

    public g_2(int errorCode) {
        this.errorCode = errorCode;
    }
}
