/*
 * Tints CreateQuoteActivity's imgvShape image from the cpShapeColor bar and fades it using the
 * alpha in colorInfo. Each change converts the picked HSL colour to RGB, writes it as six hex
 * digits and parses it back into the colour filter. The picked and picking callbacks have empty
 * bodies.
 */
package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;
import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class FilterColorPickListener implements ColorSeekBar.OnColorPickListener {
    public final CreateQuoteActivity activity;

    public FilterColorPickListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(ColorSeekBar colorPicker, codes.side.andcolorpicker.model.Color colorInfo, int i) {
        // The colour is read from cpShapeColor, not from the colorPicker argument, so the tint
        // follows that bar whichever bar fires this listener.
        IntegerHSLColor c = activity.binding.cpShapeColor.getPickedColor();
        // HSL components to an RGB colour int
        int color = ColorUtils.HSLToColor(new float[]{c.getFloatH(), c.getFloatS(), c.getFloatL()});
        // For example, a converted colour of red 0, green 128 and blue 128 is parsed from
        // "#008080" and applied as the filter.
        try {
            // Rebuilding the colour as "#rrggbb" drops any alpha. setAlpha below then fades the
            // whole imgvShape, image included, not just the tint.
            activity.binding.imgvShape.setColorFilter(Color.parseColor(String.format("#%02x%02x%02x", Color.red(color), Color.green(color),Color.blue(color))));
            activity.binding.imgvShape.setAlpha(colorInfo.getAlpha());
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
