package app.quote.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class SecondaryTextShadowListener2 implements SeekBar.OnSeekBarChangeListener {
    public final CreateQuoteActivity activity;

    public SecondaryTextShadowListener2(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The radius comes from sbShadowBlurQuote and the x and y offsets from sbShadowHorizontalQuote and sbShadowVerticalQuote, all
        // read fresh. Radius 0 removes the shadow, and an unparsable quoteColor throws.
        activity.binding.txtQuote.setShadowLayer(activity.binding.sbShadowBlurQuote.getProgress(), activity.binding.sbShadowHorizontalQuote.getProgress(), activity.binding.sbShadowVerticalQuote.getProgress(), Color.parseColor(activity.quoteColor));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
