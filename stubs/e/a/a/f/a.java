// Stand-in for andcolorpicker's Color (codes.side.andcolorpicker.model.Color), under the short name
// the app calls.
package e.a.a.f;

/**
 * A picked colour; j() is its alpha from 0 (clear) to 1 (opaque).
 */
public abstract class a {
    public abstract float j();
}
