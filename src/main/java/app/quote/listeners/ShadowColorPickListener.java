/*
 * Sets the shadow colour of CreateQuoteActivity's author text from the cpShadowColorAuthor bar.
 * Each change stores the colour as "#rrggbb" in activity.authorColor and reapplies the shadow,
 * using the current blur, horizontal and vertical bar progress as radius, dx and dy.
 */
package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;
import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class ShadowColorPickListener implements ColorSeekBar.OnColorPickListener {
    public final CreateQuoteActivity activity;

    public ShadowColorPickListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(ColorSeekBar colorPicker, codes.side.andcolorpicker.model.Color colorInfo, int i) {
        IntegerHSLColor c = activity.binding.cpShadowColorAuthor.getPickedColor();
        // HSL components to an RGB colour int
        int color = ColorUtils.HSLToColor(new float[]{c.getFloatH(), c.getFloatS(), c.getFloatL()});
        // authorColor is shared activity state that TextShadowSeekListener reads when it redraws
        // the author shadow. It is written before the try, so it holds the new value even if
        // applying the shadow throws.
        activity.authorColor = String.format("#%02x%02x%02x", Color.red(color), Color.green(color),Color.blue(color));
        try {
            // Progress values pass through unscaled as pixels, so a blur of 10 with offsets of 3
            // and 5 gives radius 10 and a shadow shifted 3 right and 5 down.
            activity.binding.txtAuther.setShadowLayer(activity.binding.sbShadowBlurAuthor.getProgress(),activity.binding.sbShadowHorizontalAuthor.getProgress(),activity.binding.sbShadowVerticalAuthor.getProgress(),Color.parseColor(activity.authorColor));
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
