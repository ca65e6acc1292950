package app.quote.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class SecondaryTextShadowListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateQuoteActivity activity;

    public SecondaryTextShadowListener(CreateQuoteActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // sbShadowBlurQuote sets the radius, and sbShadowHorizontalQuote and sbShadowVerticalQuote set the x and y offsets. Radius 0
        // removes the shadow, and an unparsable quoteColor throws.
        activity.binding.txtQuote.setShadowLayer(activity.binding.sbShadowBlurQuote.getProgress(), activity.binding.sbShadowHorizontalQuote.getProgress(), activity.binding.sbShadowVerticalQuote.getProgress(), Color.parseColor(activity.quoteColor));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
