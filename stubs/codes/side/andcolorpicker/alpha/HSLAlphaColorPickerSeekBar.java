// Stand-in for andcolorpicker's HSLAlphaColorPickerSeekBar
// (codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar), usable in layout XML.
package codes.side.andcolorpicker.alpha;

import android.content.Context;
import android.util.AttributeSet;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;

/**
 * Edits the alpha (0..255) of the picked colour.
 */
public class HSLAlphaColorPickerSeekBar extends ColorSeekBar {

    public HSLAlphaColorPickerSeekBar(Context context) {
        this(context, null);
    }

    public HSLAlphaColorPickerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp();
    }

    @Override
    public int max() {
        return 255;
    }

    @Override
    public int valueOf(IntegerHSLColor color) {
        return color.alpha;
    }

    @Override
    public void apply(IntegerHSLColor color, int value) {
        color.alpha = value;
    }

    @Override
    public int[] trackColors() {
        int opaque = toColorInt(color.hue, color.saturation, color.lightness);
        return new int[]{opaque & 0x00FFFFFF, opaque};
    }
}
