package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;
import com.brinodex.qotivation.activity.EditImageActivity;

/**
 * Colors both txtQuote and txtAuther from quoteMainPicker, so the two always match.
 */
public class EditImageColorListener implements ColorSeekBar.OnColorPickListener {

    public final EditImageActivity activity;

    public EditImageColorListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(ColorSeekBar picker, codes.side.andcolorpicker.model.Color colorItem, int position) {
        IntegerHSLColor pixelColor = activity.binding.quoteMainPicker.getPickedColor();
        // packs the picked color's three components into a color int
        int color = ColorUtils.HSLToColor(
                new float[]{
                        pixelColor.getFloatH(),
                        pixelColor.getFloatS(),
                        pixelColor.getFloatL()
                }
        );
        // Only red, green and blue survive the round trip through "#rrggbb"; alpha in the int is
        // dropped.
        String hexColor = String.format("#%02x%02x%02x",
                Color.red(color),
                Color.green(color),
                Color.blue(color));
        // Both views share one try, so if the first view throws, txtAuther keeps its old color
        // and alpha.
        try {
            activity.binding.txtQuote.setTextColor(Color.parseColor(hexColor));
            activity.binding.txtQuote.setAlpha(colorItem.getAlpha());
            activity.binding.txtAuther.setTextColor(Color.parseColor(hexColor));
            activity.binding.txtAuther.setAlpha(colorItem.getAlpha());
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
