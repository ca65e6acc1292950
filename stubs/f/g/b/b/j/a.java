// Stand-in for Google Play services' ProviderInstaller
// (com.google.android.gms.security.ProviderInstaller), under the short name the app calls. Plain:
// Play services are not available on this device.
package f.g.b.b.j;

import android.content.Context;

/**
 * a(context) is installIfNeeded(context); it always fails with g_2.
 */
public class a {
    public static void a(Context context) throws f.g.b.b.d.g_2, f.g.b.b.d.h_2 {
        throw new f.g.b.b.d.g_2(1);
    }
}
