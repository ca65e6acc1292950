package app.quote.listeners;

import android.graphics.Color;

import androidx.core.graphics.ColorUtils;

import com.brinodex.qotivation.activity.EditImageActivity;

/**
 * Colors both quoteTextView and addQuoteText from authorLightPicker, so the two always match.
 */
public class EditImageColorListener implements e.a.a.g.a.a.b {

    public final EditImageActivity activity;

    public EditImageColorListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(e.a.a.g.a.a picker, e.a.a.f.a colorItem, int position) {
        e.a.a.f.e_2 pixelColor = (e.a.a.f.e_2) activity.binding.authorLightPicker.getPickedColor();
        // packs the picked color's three components into a color int
        int color = ColorUtils.HSLToColor(
                new float[]{
                        pixelColor.d(),
                        pixelColor.f(),
                        pixelColor.e()
                }
        );
        // Only red, green and blue survive the round trip through "#rrggbb"; alpha in the int is
        // dropped.
        String str = String.format("#%02x%02x%02x",
                Color.red(color),
                Color.green(color),
                Color.blue(color));
        // Both views share one try, so if the first view throws, addQuoteText keeps its old color
        // and alpha.
        try {
            activity.binding.quoteTextView.setTextColor(Color.parseColor(str));
            activity.binding.quoteTextView.setAlpha(colorItem.j());
            activity.binding.addQuoteText.setTextColor(Color.parseColor(str));
            activity.binding.addQuoteText.setAlpha(colorItem.j());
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
