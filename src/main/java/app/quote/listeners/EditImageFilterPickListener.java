package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.brinodex.qotivation.activity.EditImageActivity;

public class EditImageFilterPickListener implements e.a.a.g.a.a.b {
    public final EditImageActivity activity;

    public EditImageFilterPickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(e.a.a.g.a.a colorPicker, e.a.a.f.a colorInfo, int i) {
        e.a.a.f.e_2 c = (e.a.a.f.e_2) activity.binding.filterPicker.getPickedColor();
        // HSL components to an RGB colour int
        int k = ColorUtils.HSLToColor(new float[]{c.d(), c.f(), c.e()});
        try {
            // Rebuilding as "#rrggbb" drops any alpha, so opacity comes only from setAlpha below,
            // which fades the whole filterView, image included.
            activity.binding.filterView.setColorFilter(Color.parseColor(String.format("#%02x%02x%02x", Color.red(k), Color.green(k),Color.blue(k))));
            activity.binding.filterView.setAlpha(colorInfo.j());
        }catch (Exception e){

        }
    }

    @Override
    public void g(e.a.a.g.a.a colorPicker, e.a.a.f.a colorInfo, int i, boolean b) {

    }

    @Override
    public void i(e.a.a.g.a.a colorPicker, e.a.a.f.a colorInfo, int i, boolean b) {

    }
}
