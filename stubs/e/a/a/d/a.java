// Stand-in for andcolorpicker's PickerGroup (codes.side.andcolorpicker.group.PickerGroup), under
// the short name the app calls.
package e.a.a.d;

import e.a.a.f.e_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Pickers that edit one colour together: u(picker) registers a picker, j(listener) adds a listener.
 * When one picker changes the colour, the others move to it and the listeners hear of it with that
 * picker, the colour and its value.
 */
public class a<C> implements e.a.a.g.a.a.b {
    public List<e.a.a.g.a.a> pickers = new ArrayList<>();
    public List<e.a.a.g.a.a.b> listeners = new ArrayList<>();

    public void u(e.a.a.g.a.a picker) {
        pickers.add(picker);
        picker.listeners.add(this);
    }

    public void j(e.a.a.g.a.a.b listener) {
        listeners.add(listener);
    }

    @Override
    public void c(e.a.a.g.a.a picker, e.a.a.f.a color, int value) {
        for (e.a.a.g.a.a other : pickers) {
            if (other != picker) {
                other.setPickedColor((e_2) color);
            }
        }
        for (e.a.a.g.a.a.b listener : listeners) {
            listener.c(picker, color, value);
        }
    }

    @Override
    public void g(e.a.a.g.a.a picker, e.a.a.f.a color, int value, boolean fromUser) {
        for (e.a.a.g.a.a.b listener : listeners) {
            listener.g(picker, color, value, fromUser);
        }
    }

    @Override
    public void i(e.a.a.g.a.a picker, e.a.a.f.a color, int value, boolean fromUser) {
        for (e.a.a.g.a.a.b listener : listeners) {
            listener.i(picker, color, value, fromUser);
        }
    }
}
