// Stand-in for the Android Support Library's FragmentActivity (android.support.v4.app.FragmentActivity).
// Glide 3 names it in its with(...) overloads and instanceof checks, so it must exist for those to
// compile and load; the app itself never uses it.
package android.support.v4.app;

import android.app.Activity;

/**
 * An Activity, as the real one is; nothing more.
 */
public class FragmentActivity extends Activity {
}
