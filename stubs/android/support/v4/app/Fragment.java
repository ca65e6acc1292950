// Stand-in for the Android Support Library's Fragment (android.support.v4.app.Fragment). Glide 3
// names it in its with(...) overloads and instanceof checks, so it must exist for those to compile
// and load; the app itself never uses it.
package android.support.v4.app;

/**
 * Empty: only its name is needed.
 */
public class Fragment {
}
