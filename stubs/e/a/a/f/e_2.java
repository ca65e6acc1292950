// Stand-in for andcolorpicker's IntegerHSLColor (codes.side.andcolorpicker.model.IntegerHSLColor),
// under the short name the app calls.
package e.a.a.f;

/**
 * An HSL colour in whole numbers: hue 0..360, saturation and lightness 0..100, alpha 0..255.
 * d() is the hue, f() the saturation and e() the lightness as androidx ColorUtils.HSLToColor takes
 * them (hue in degrees, the others 0..1); j() the alpha 0..1.
 */
public class e_2 extends a {
    public int hue = 0;
    public int saturation = 100;
    public int lightness = 50;
    public int alpha = 255;

    public float d() {
        return hue;
    }

    public float f() {
        return saturation / 100f;
    }

    public float e() {
        return lightness / 100f;
    }

    @Override
    public float j() {
        return alpha / 255f;
    }

    public e_2 copy() {
        e_2 copy = new e_2();
        copy.hue = hue;
        copy.saturation = saturation;
        copy.lightness = lightness;
        copy.alpha = alpha;
        return copy;
    }
}
