package app.quote.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class CreateQuoteShadowListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateQuoteActivity activity;

    public CreateQuoteShadowListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // All three bars are read on every change: sbShadowBlurQuote sets the radius, sbShadowHorizontalQuote dx and
        // sbShadowVerticalQuote dy. quoteColor must parse as a color; nothing here catches a failure.
        activity.binding.txtQuote.setShadowLayer(activity.binding.sbShadowBlurQuote.getProgress(), activity.binding.sbShadowHorizontalQuote.getProgress(),
                activity.binding.sbShadowVerticalQuote.getProgress(),
                Color.parseColor(activity.quoteColor));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
