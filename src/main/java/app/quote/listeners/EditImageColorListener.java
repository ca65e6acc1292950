package app.quote.listeners;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;
import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.brinodex.qotivation.activity.EditImageActivity;

/**
 * Colors both quoteTextView and addQuoteText from authorLightPicker, so the two always match.
 */
public class EditImageColorListener implements ColorSeekBar.OnColorPickListener {

    public final EditImageActivity activity;

    public EditImageColorListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(ColorSeekBar picker, codes.side.andcolorpicker.model.Color colorItem, int position) {
        IntegerHSLColor pixelColor = activity.binding.authorLightPicker.getPickedColor();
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
        String str = String.format("#%02x%02x%02x",
                Color.red(color),
                Color.green(color),
                Color.blue(color));
        // Both views share one try, so if the first view throws, addQuoteText keeps its old color
        // and alpha.
        try {
            activity.binding.quoteTextView.setTextColor(Color.parseColor(str));
            activity.binding.quoteTextView.setAlpha(colorItem.getAlpha());
            activity.binding.addQuoteText.setTextColor(Color.parseColor(str));
            activity.binding.addQuoteText.setAlpha(colorItem.getAlpha());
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
