// Stand-in for andcolorpicker's Color (codes.side.andcolorpicker.model.Color).
package codes.side.andcolorpicker.model;

/**
 * A picked colour; getAlpha() is its alpha from 0 (clear) to 1 (opaque).
 */
public abstract class Color {
    public abstract float getAlpha();
}
