/*
 * Converts each change on the shadow color bar into a hex string and stores it in the activity's
 * defaultColor. It then reapplies the shadow to txtQuote and txtAuther using the current blur,
 * horizontal and vertical bars. The shadow bar listeners read the same defaultColor string, so
 * later bar moves keep the color picked here.
 */
package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;
import com.brinodex.qotivation.activity.EditImageActivity;

/**
 * Sets the shadow color for txtQuote and txtAuther from shadowColorPicker. Unlike the text
 * color listeners, it ignores the item's alpha.
 */
public class EditImageShadowColorListener implements ColorSeekBar.OnColorPickListener {

    /**
     * The owning screen. Its defaultColor field is written here and read by the shadow bar
     * listeners.
     */
    public final EditImageActivity activity;

    public EditImageShadowColorListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(ColorSeekBar picker, codes.side.andcolorpicker.model.Color colorItem, int position) {
        IntegerHSLColor pixelColor = activity.binding.shadowColorPicker.getPickedColor();
        // packs the picked color's three components into a color int
        int color = ColorUtils.HSLToColor(
                new float[]{
                        pixelColor.getFloatH(),
                        pixelColor.getFloatS(),
                        pixelColor.getFloatL()
                }
        );
        // The string is stored before the try, so even if applying the shadow fails, later shadow
        // bar changes still use this color. Red 255, green 255 and blue 0 give #ffff00.
        activity.defaultColor = String.format("#%02x%02x%02x",
                Color.red(color),
                Color.green(color),
                Color.blue(color));
        // A failure on txtQuote skips txtAuther, leaving the two shadows different until the next
        // change.
        try {
            activity.binding.txtQuote.setShadowLayer(activity.binding.sbShadowBlur.getProgress(), activity.binding.sbShadowHorizontal.getProgress(),
                    activity.binding.sbShadowVertical.getProgress(),
                    Color.parseColor(activity.defaultColor));
            activity.binding.txtAuther.setShadowLayer(activity.binding.sbShadowBlur.getProgress(), activity.binding.sbShadowHorizontal.getProgress(),
                    activity.binding.sbShadowVertical.getProgress(),
                    Color.parseColor(activity.defaultColor));
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void onColorPicked(ColorSeekBar picker, codes.side.andcolorpicker.model.Color colorItem, int position, boolean fromUser) {

    }

    @Override
    public void onColorPicking(ColorSeekBar picker, codes.side.andcolorpicker.model.Color colorItem, int position, boolean fromUser) {

    }
}
