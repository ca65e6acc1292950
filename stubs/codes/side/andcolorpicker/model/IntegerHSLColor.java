// Stand-in for andcolorpicker's IntegerHSLColor (codes.side.andcolorpicker.model.IntegerHSLColor).
package codes.side.andcolorpicker.model;

/**
 * An HSL colour in whole numbers: hue 0..360, saturation and lightness 0..100, alpha 0..255.
 * getFloatH(), getFloatS() and getFloatL() give them as androidx ColorUtils.HSLToColor takes them
 * (hue in degrees, the others 0..1); getAlpha() the alpha 0..1.
 */
public class IntegerHSLColor extends Color {
    public int hue = 0;
    public int saturation = 100;
    public int lightness = 50;
    public int alpha = 255;

    public float getFloatH() {
        return hue;
    }

    public float getFloatS() {
        return saturation / 100f;
    }

    public float getFloatL() {
        return lightness / 100f;
    }

    @Override
    public float getAlpha() {
        return alpha / 255f;
    }

    public IntegerHSLColor copy() {
        IntegerHSLColor copy = new IntegerHSLColor();
        copy.hue = hue;
        copy.saturation = saturation;
        copy.lightness = lightness;
        copy.alpha = alpha;
        return copy;
    }
}
