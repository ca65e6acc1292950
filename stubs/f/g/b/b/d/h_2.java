// Stand-in for Google Play services' GooglePlayServicesRepairableException
// (com.google.android.gms.common.GooglePlayServicesRepairableException), under the short name the
// app calls.
package f.g.b.b.d;

/**
 * Play services could be repaired by the user; the stand-in never throws it.
 */
public class h_2 extends Exception {
    public final int connectionStatusCode;

    public h_2(int connectionStatusCode, String message) {
        super(message);
        this.connectionStatusCode = connectionStatusCode;
    }
}
