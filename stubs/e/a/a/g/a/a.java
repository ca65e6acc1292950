// Stand-in for andcolorpicker's ColorSeekBar (codes.side.andcolorpicker.view.picker.ColorSeekBar)
// and its OnColorPickListener (nested b), under the short names the app calls.
package e.a.a.g.a;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.core.graphics.ColorUtils;

import e.a.a.f.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * A SeekBar that edits one component of its picked colour. Moving it (by hand or by setProgress)
 * changes the colour and tells the listeners; the track shows the colours the bar runs through.
 */
public abstract class a extends SeekBar implements SeekBar.OnSeekBarChangeListener {

    /**
     * Told about a picker's colour: c on every change (onColorChanged), i while the user drags
     * (onColorPicking), g when the user lets go (onColorPicked).
     */
    public interface b {
        void c(a picker, e.a.a.f.a color, int value);

        void g(a picker, e.a.a.f.a color, int value, boolean fromUser);

        void i(a picker, e.a.a.f.a color, int value, boolean fromUser);
    }

    public e_2 color = new e_2();
    public List<b> listeners = new ArrayList<>();
    public GradientDrawable track = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{0, 0});
    public boolean updating;

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The bar's range, 0..max().
     */
    public abstract int max();

    /**
     * The component this bar edits, read from a colour.
     */
    public abstract int valueOf(e_2 color);

    /**
     * Sets the component this bar edits.
     */
    public abstract void apply(e_2 color, int value);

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

    public e.a.a.f.a getPickedColor() {
        return color.copy();
    }

    /**
     * Moves the bar to the colour's component without telling the listeners.
     */
    public void setPickedColor(e_2 newColor) {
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
        for (b listener : new ArrayList<>(listeners)) {
            listener.c(this, color, progress);
            if (fromUser) {
                listener.i(this, color, progress, true);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        for (b listener : new ArrayList<>(listeners)) {
            listener.g(this, color, getProgress(), true);
        }
    }
}
