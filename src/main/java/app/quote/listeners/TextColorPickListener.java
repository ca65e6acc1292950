/*
 * Sets the shadow colour of CreateQuoteActivity's quote text from the cpShadowColorQuote bar. Each
 * change stores the colour as "#rrggbb" in activity.quoteColor and reapplies the shadow, using the
 * current quote blur, horizontal and vertical bar progress as radius, dx and dy.
 */
package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;
import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class TextColorPickListener implements ColorSeekBar.OnColorPickListener {
    public final CreateQuoteActivity activity;

    public TextColorPickListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(ColorSeekBar colorPicker, codes.side.andcolorpicker.model.Color colorInfo, int i) {
        // Reads cpShadowColorQuote itself and ignores colorInfo.
        IntegerHSLColor c = activity.binding.cpShadowColorQuote.getPickedColor();
        // HSL components to an RGB colour int
        int color = ColorUtils.HSLToColor(new float[]{c.getFloatH(), c.getFloatS(), c.getFloatL()});
        // quoteColor is assigned before the try, so it keeps the new value even if applying the
        // shadow throws.
        activity.quoteColor = String.format("#%02x%02x%02x", Color.red(color), Color.green(color),Color.blue(color));
        try {
            // Progress is used unscaled in pixels, so a blur of 6 with offsets of 2 and 4 gives
            // radius 6 and a shadow 2 right and 4 down.
            activity.binding.txtQuote.setShadowLayer(activity.binding.sbShadowBlurQuote.getProgress(),activity.binding.sbShadowHorizontalQuote.getProgress(),activity.binding.sbShadowVerticalQuote.getProgress(),Color.parseColor(activity.quoteColor));
        }catch (Exception e){

        }
    }

    @Override
    public void onColorPicked(ColorSeekBar colorPicker, codes.side.andcolorpicker.model.Color colorInfo, int i, boolean b) {

    }

    @Override
    public void onColorPicking(ColorSeekBar colorPicker, codes.side.andcolorpicker.model.Color colorInfo, int i, boolean b) {

    }

}
