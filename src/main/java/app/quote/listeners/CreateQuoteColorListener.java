/*
 * Turns each change on the quote color bar of the create screen into the text color of the quote
 * view. The picker argument is ignored, and the current color is read straight from the bound
 * cpMainQuote bar. That color is converted to an RGB hex string and applied to txtQuote together
 * with the item's alpha.
 */
package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;
import com.brinodex.qotivation.activity.CreateQuoteActivity;

/**
 * Sets txtQuote's text color from cpMainQuote whenever onColorChanged fires; onColorPicked and
 * onColorPicking do nothing.
 */
public class CreateQuoteColorListener implements ColorSeekBar.OnColorPickListener {

    /**
     * The owning screen, whose binding supplies both the bar that is read and the text view that
     * is written.
     */
    public final CreateQuoteActivity activity;

    public CreateQuoteColorListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(ColorSeekBar picker, codes.side.andcolorpicker.model.Color colorItem, int position) {
        IntegerHSLColor pixelColor = activity.binding.cpMainQuote.getPickedColor();
        // packs the picked color's three components into a color int
        int color = ColorUtils.HSLToColor(
                new float[]{
                        pixelColor.getFloatH(),
                        pixelColor.getFloatS(),
                        pixelColor.getFloatL()
                }
        );
        // Builds a lowercase #rrggbb string from the color int. Red 255, green 0 and blue 128 give
        // #ff0080, which parseColor turns back into the same opaque color.
        String hexColor = String.format("#%02x%02x%02x",
                Color.red(color),
                Color.green(color),
                Color.blue(color));
        // Any exception is swallowed. If the alpha call fails after the color call succeeds, the
        // new color stays but the old alpha remains.
        try {
            activity.binding.txtQuote.setTextColor(Color.parseColor(hexColor));
            activity.binding.txtQuote.setAlpha(colorItem.getAlpha());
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
