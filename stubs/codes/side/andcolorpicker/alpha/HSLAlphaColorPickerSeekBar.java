// Stand-in for andcolorpicker's HSLAlphaColorPickerSeekBar
// (codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar), usable in layout XML.
package codes.side.andcolorpicker.alpha;

import android.content.Context;
import android.util.AttributeSet;

import e.a.a.f.e_2;

/**
 * Edits the alpha (0..255) of the picked colour.
 */
public class HSLAlphaColorPickerSeekBar extends e.a.a.g.a.a {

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
    public int valueOf(e_2 color) {
        return color.alpha;
    }

    @Override
    public void apply(e_2 color, int value) {
        color.alpha = value;
    }

    @Override
    public int[] trackColors() {
        int opaque = toColorInt(color.hue, color.saturation, color.lightness);
        return new int[]{opaque & 0x00FFFFFF, opaque};
    }
}
