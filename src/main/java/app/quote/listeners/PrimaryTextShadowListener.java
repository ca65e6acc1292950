/*
 * Redraws the shadow of the author text each time a seek bar it is attached to moves.
 */
package app.quote.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class PrimaryTextShadowListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateQuoteActivity activity;
    public PrimaryTextShadowListener(CreateQuoteActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // All three values are read from their own seek bars, not from the bar that moved, so the
        // same listener works on any of the three. Radius 0 removes the shadow, and an authorColor
        // that Color.parseColor rejects throws.
        activity.binding.txtAuther.setShadowLayer(activity.binding.sbShadowBlurAuthor.getProgress(), activity.binding.sbShadowHorizontalAuthor.getProgress(), activity.binding.sbShadowVerticalAuthor.getProgress(), Color.parseColor(activity.authorColor));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
