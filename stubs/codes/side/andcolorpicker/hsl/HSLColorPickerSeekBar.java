// Stand-in for andcolorpicker's HSLColorPickerSeekBar
// (codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar), usable in layout XML. Its mode comes from
// the attribute hslMode="hue" (the default), "saturation" or "lightness", written without a
// namespace prefix.
package codes.side.andcolorpicker.hsl;

import android.content.Context;
import android.util.AttributeSet;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;

/**
 * Edits the hue (0..360), saturation (0..100) or lightness (0..100) of the picked colour.
 */
public class HSLColorPickerSeekBar extends ColorSeekBar {

    /**
     * Which HSL component the bar edits.
     */
    public enum Mode {
        MODE_HUE,
        MODE_SATURATION,
        MODE_LIGHTNESS
    }

    public Mode mode;

    public HSLColorPickerSeekBar(Context context) {
        this(context, null);
    }

    public HSLColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This stub reads the mode from an unprefixed hslMode attribute. andcolorpicker reads it
        // from app:hslMode, and also reads app:hslColoringMode, which this stub ignores.
        String name = attrs == null ? null : attrs.getAttributeValue(null, "hslMode");
        mode = "saturation".equals(name) ? Mode.MODE_SATURATION
                : "lightness".equals(name) ? Mode.MODE_LIGHTNESS : Mode.MODE_HUE;
        setUp();
    }

    @Override
    public int max() {
        return mode == Mode.MODE_HUE ? 360 : 100;
    }

    @Override
    public int valueOf(IntegerHSLColor color) {
        return mode == Mode.MODE_HUE ? color.hue : mode == Mode.MODE_SATURATION ? color.saturation : color.lightness;
    }

    @Override
    public void apply(IntegerHSLColor color, int value) {
        if (mode == Mode.MODE_HUE) {
            color.hue = value;
        } else if (mode == Mode.MODE_SATURATION) {
            color.saturation = value;
        } else {
            color.lightness = value;
        }
    }

    @Override
    public int[] trackColors() {
        if (mode == Mode.MODE_HUE) {
            int[] colors = new int[7];
            for (int i = 0; i < 7; i++) {
                colors[i] = toColorInt(i * 60, 100, 50);
            }
            return colors;
        } else if (mode == Mode.MODE_SATURATION) {
            return new int[]{toColorInt(color.hue, 0, color.lightness), toColorInt(color.hue, 100, color.lightness)};
        }
        return new int[]{toColorInt(color.hue, color.saturation, 0), toColorInt(color.hue, color.saturation, 50),
                toColorInt(color.hue, color.saturation, 100)};
    }
}
