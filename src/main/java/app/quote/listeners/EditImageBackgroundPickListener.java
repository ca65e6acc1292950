/*
 * Tints EditImageActivity's viewBlackLayer overlay from the backgroundMainPicker colour bar. Each
 * onColorChanged turns the picked HSL colour into an RGB int, formats it as hex and parses it back
 * before applying it. The other two callbacks have empty bodies.
 */
package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;
import com.brinodex.qotivation.activity.EditImageActivity;

public class EditImageBackgroundPickListener implements ColorSeekBar.OnColorPickListener {
    public final EditImageActivity activity;

    public EditImageBackgroundPickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(ColorSeekBar colorPicker, codes.side.andcolorpicker.model.Color colorInfo, int i) {
        // The colour comes from backgroundMainPicker rather than the colorPicker argument, so the
        // overlay tracks that bar whichever bar fires this listener.
        IntegerHSLColor c = activity.binding.backgroundMainPicker.getPickedColor();
        // HSL components to an RGB colour int
        int color = ColorUtils.HSLToColor(new float[]{c.getFloatH(), c.getFloatS(), c.getFloatL()});
        // Each channel becomes two lowercase hex digits, so red 0, green 64 and blue 255 give
        // "#0040ff". The alpha byte of color is left out.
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
