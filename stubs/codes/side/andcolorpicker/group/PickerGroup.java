// Stand-in for andcolorpicker's PickerGroup (codes.side.andcolorpicker.group.PickerGroup).
package codes.side.andcolorpicker.group;

import codes.side.andcolorpicker.model.Color;
import codes.side.andcolorpicker.model.IntegerHSLColor;
import codes.side.andcolorpicker.view.picker.ColorSeekBar;

import java.util.ArrayList;
import java.util.List;

/**
 * Pickers that edit one colour together. When one picker changes the colour, the others move to it
 * and the listeners hear of it with that picker, the colour and its value.
 */
public class PickerGroup<C> implements ColorSeekBar.OnColorPickListener {
    public List<ColorSeekBar> pickers = new ArrayList<>();
    public List<ColorSeekBar.OnColorPickListener> listeners = new ArrayList<>();

    public void registerPicker(ColorSeekBar picker) {
        pickers.add(picker);
        picker.listeners.add(this);
    }

    public void addListener(ColorSeekBar.OnColorPickListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onColorChanged(ColorSeekBar picker, Color color, int value) {
        for (ColorSeekBar other : pickers) {
            if (other != picker) {
                other.setPickedColor((IntegerHSLColor) color);
            }
        }
        for (ColorSeekBar.OnColorPickListener listener : listeners) {
            listener.onColorChanged(picker, color, value);
        }
    }

    @Override
    public void onColorPicked(ColorSeekBar picker, Color color, int value, boolean fromUser) {
        for (ColorSeekBar.OnColorPickListener listener : listeners) {
            listener.onColorPicked(picker, color, value, fromUser);
        }
    }

    @Override
    public void onColorPicking(ColorSeekBar picker, Color color, int value, boolean fromUser) {
        for (ColorSeekBar.OnColorPickListener listener : listeners) {
            listener.onColorPicking(picker, color, value, fromUser);
        }
    }
}
