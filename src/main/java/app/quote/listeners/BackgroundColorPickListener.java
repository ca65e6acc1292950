/*
 * Tints the viewBlackLayer overlay of CreateQuoteActivity from the cpBackgroundMain colour bar.
 * Each onColorChanged turns the bar's picked HSL colour into an RGB int, formats it as a hex
 * string and parses it back before applying it. The other two callbacks have empty bodies.
 */
package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;
import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class BackgroundColorPickListener implements ColorSeekBar.OnColorPickListener {
    public final CreateQuoteActivity activity;

    public BackgroundColorPickListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(ColorSeekBar colorPicker, codes.side.andcolorpicker.model.Color colorInfo, int i) {
        // The colour is read from cpBackgroundMain, not from the colorPicker argument, so the
        // overlay follows that bar whichever bar fires this listener.
        IntegerHSLColor c = activity.binding.cpBackgroundMain.getPickedColor();
        // HSL components to an RGB colour int
        int color = ColorUtils.HSLToColor(new float[]{c.getFloatH(), c.getFloatS(), c.getFloatL()});
        // Each channel is written as two lowercase hex digits, so red 255, green 128 and blue 0
        // give "#ff8000". The alpha byte of color is not written.
        String hexColor = String.format("#%02x%02x%02x", Color.red(color), Color.green(color),Color.blue(color));
        try {
            activity.binding.viewBlackLayer.setBackgroundColor(Color.parseColor(hexColor));
            // Transparency comes only from viewBlackLayer's alpha, set to colorInfo.getAlpha().
            activity.binding.viewBlackLayer.setAlpha(colorInfo.getAlpha());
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
