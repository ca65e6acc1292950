package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class TextColorPickListener implements e.a.a.g.a.a.b {
    public final CreateQuoteActivity activity;

    public TextColorPickListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(e.a.a.g.a.a colorPicker, e.a.a.f.a colorInfo, int i) {
        // Reads hslPicker10 itself and ignores colorInfo.
        e.a.a.f.e_2 c=(e.a.a.f.e_2) activity.binding.hslPicker10.getPickedColor();
        // HSL components to an RGB colour int
        int k = ColorUtils.HSLToColor(new float[]{c.d(), c.f(), c.e()});
        // Keeps only RGB, e.g. red 255, green 128, blue 0 gives "#ff8000". It is stored before the
        // try, so it is kept even if the shadow update fails.
        activity.quoteColor = String.format("#%02x%02x%02x", Color.red(k), Color.green(k),Color.blue(k));
        try {
            activity.binding.autoResizeTextView2.setShadowLayer(activity.binding.seekBar2.getProgress(),activity.binding.seekBar4.getProgress(),activity.binding.seekBar6.getProgress(),Color.parseColor(activity.quoteColor));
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
