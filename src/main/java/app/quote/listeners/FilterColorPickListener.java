package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class FilterColorPickListener implements e.a.a.g.a.a.b {
    public final CreateQuoteActivity activity;

    public FilterColorPickListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(e.a.a.g.a.a colorPicker, e.a.a.f.a colorInfo, int i) {
        e.a.a.f.e_2 c= (e.a.a.f.e_2) activity.binding.hslPicker11.getPickedColor();
        // HSL components to an RGB colour int
        int k = ColorUtils.HSLToColor(new float[]{c.d(), c.f(), c.e()});
        try {
            // Rebuilding the colour as "#rrggbb" drops any alpha. setAlpha below then fades the
            // whole imageView14, image included, not just the tint.
            activity.binding.imageView14.setColorFilter(Color.parseColor(String.format("#%02x%02x%02x", Color.red(k), Color.green(k),Color.blue(k))));
            activity.binding.imageView14.setAlpha(colorInfo.j());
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
