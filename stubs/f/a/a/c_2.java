// Stand-in for SvgLoader's loader (the library's shared SvgLoader instance), under the short name
// the app calls; it hands the work on to Glide 3 and AndroidSVG through d_2.
package f.a.a;

/**
 * b is the shared instance; a is the request set-up it loads with.
 */
public class c_2 {
    public static c_2 b;
    public d_2 a;
}
