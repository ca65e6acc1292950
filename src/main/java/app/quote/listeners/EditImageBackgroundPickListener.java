package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.brinodex.qotivation.activity.EditImageActivity;

public class EditImageBackgroundPickListener implements e.a.a.g.a.a.b {
    public final EditImageActivity activity;

    public EditImageBackgroundPickListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(e.a.a.g.a.a colorPicker, e.a.a.f.a colorInfo, int i) {
        e.a.a.f.e_2 c=(e.a.a.f.e_2) activity.binding.backgroundPicker.getPickedColor();
        // HSL components to an RGB colour int
        int k = ColorUtils.HSLToColor(new float[]{c.d(), c.f(), c.e()});
        // Keeps only RGB, e.g. red 255, green 255, blue 255 gives "#ffffff", which parses as
        // opaque.
        String hexColor = String.format("#%02x%02x%02x", Color.red(k), Color.green(k),Color.blue(k));
        try {
            activity.binding.backgroundView.setBackgroundColor(Color.parseColor(hexColor));
            // Transparency comes only from backgroundView's alpha, set to colorInfo.j().
            activity.binding.backgroundView.setAlpha(colorInfo.j());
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
