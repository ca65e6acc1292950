// Stand-in for andcolorpicker's ColorSeekBar (codes.side.andcolorpicker.view.picker.ColorSeekBar)
// and its OnColorPickListener.
package codes.side.andcolorpicker.view.picker;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.core.graphics.ColorUtils;

import codes.side.andcolorpicker.model.Color;
import codes.side.andcolorpicker.model.IntegerHSLColor;

import java.util.ArrayList;
import java.util.List;

/**
 * A SeekBar that edits one component of its picked colour. Moving it (by hand or by setProgress)
 * changes the colour and tells the listeners; the track shows the colours the bar runs through.
 */
public abstract class ColorSeekBar extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    /**
     * Told about a picker's colour: onColorChanged on every change, onColorPicking while the user
     * drags, onColorPicked when the user lets go.
     */
    public interface OnColorPickListener {
        void onColorChanged(ColorSeekBar picker, Color color, int value);

        void onColorPicked(ColorSeekBar picker, Color color, int value, boolean fromUser);

        void onColorPicking(ColorSeekBar picker, Color color, int value, boolean fromUser);
    }

    public IntegerHSLColor color = new IntegerHSLColor();
    public List<OnColorPickListener> listeners = new ArrayList<>();
    public GradientDrawable track = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0, 0});
    public boolean updating;

    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bar's range, 0..max().
     */
    public abstract int max();

    /**
     * The component this bar edits, read from a colour.
     */
    public abstract int valueOf(IntegerHSLColor color);

    /**
     * Sets the component this bar edits.
     */
    public abstract void apply(IntegerHSLColor color, int value);

    /**
     * The colours the track runs through, left to right.
     */
    public abstract int[] trackColors();

    /**
     * Called at the end of each subclass constructor, once the mode is known.
     */
    public void setUp() {
        track.setCornerRadius(4 * getResources().getDisplayMetrics().density);
        setProgressDrawable(track);
        setMax(max());
        setPickedColor(color);
        setOnSeekBarChangeListener(this);
    }

    public IntegerHSLColor getPickedColor() {
        return color.copy();
    }

    /**
     * Moves the bar to the colour's component without telling the listeners.
     */
    public void setPickedColor(IntegerHSLColor newColor) {
        color = newColor.copy();
        updating = true;
        setProgress(valueOf(color));
        updating = false;
        track.setColors(trackColors());
    }

    public static int toColorInt(int hue, int saturation, int lightness) {
        return ColorUtils.HSLToColor(new float[]{hue, saturation / 100f, lightness / 100f});
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (updating) {
            return;
        }
        apply(color, progress);
        track.setColors(trackColors());
        for (OnColorPickListener listener : new ArrayList<>(listeners)) {
            listener.onColorChanged(this, color, progress);
            if (fromUser) {
                listener.onColorPicking(this, color, progress, true);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        for (OnColorPickListener listener : new ArrayList<>(listeners)) {
            listener.onColorPicked(this, color, getProgress(), true);
        }
    }
}
