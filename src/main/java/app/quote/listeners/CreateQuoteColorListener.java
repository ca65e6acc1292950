package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

/**
 * Sets autoResizeTextView2's text color from hslPicker6 whenever c fires; g and i do nothing.
 */
public class CreateQuoteColorListener implements e.a.a.g.a.a.b {

    public final CreateQuoteActivity activity;

    public CreateQuoteColorListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(e.a.a.g.a.a picker, e.a.a.f.a colorItem, int position) {
        e.a.a.f.e_2 pixelColor = (e.a.a.f.e_2) activity.binding.hslPicker6.getPickedColor();
        // packs the picked color's three components into a color int
        int color = ColorUtils.HSLToColor(
                new float[]{
                        pixelColor.d(),
                        pixelColor.f(),
                        pixelColor.e()
                }
        );
        // The int is cut down to a "#rrggbb" string and parsed back, so any alpha it held is
        // dropped. Example: red 255, green 0, blue 16 gives "#ff0010".
        String str = String.format("#%02x%02x%02x",
                Color.red(color),
                Color.green(color),
                Color.blue(color));
        // Transparency comes from the picked item and applies to the whole view; any exception
        // leaves the text as it was.
        try {
            activity.binding.autoResizeTextView2.setTextColor(Color.parseColor(str));
            activity.binding.autoResizeTextView2.setAlpha(colorItem.j());
        } catch (Exception e) {
            // do nothing
        }
    }

    @Override
    public void g(e.a.a.g.a.a picker, e.a.a.f.a colorItem, int position, boolean fromUser) {

    }

    @Override
    public void i(e.a.a.g.a.a picker, e.a.a.f.a colorItem, int position, boolean fromUser) {

    }
}
