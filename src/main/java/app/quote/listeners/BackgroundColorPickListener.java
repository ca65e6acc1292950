package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class BackgroundColorPickListener implements e.a.a.g.a.a.b {
    public final CreateQuoteActivity activity;

    public BackgroundColorPickListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(e.a.a.g.a.a colorPicker, e.a.a.f.a colorInfo, int i) {
        e.a.a.f.e_2 c=(e.a.a.f.e_2) activity.binding.hslPicker2.getPickedColor();
        // HSL components to an RGB colour int
        int k = ColorUtils.HSLToColor(new float[]{c.d(), c.f(), c.e()});
        // Keeps only RGB, e.g. red 16, green 32, blue 48 gives "#102030", and the parsed colour is
        // opaque.
        String hexColor = String.format("#%02x%02x%02x", Color.red(k), Color.green(k),Color.blue(k));
        try {
            activity.binding.view1.setBackgroundColor(Color.parseColor(hexColor));
            // Transparency comes only from view1's alpha, set to colorInfo.j().
            activity.binding.view1.setAlpha(colorInfo.j());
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
