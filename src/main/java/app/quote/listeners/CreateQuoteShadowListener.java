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
        // All three bars are read on every change: seekBar2 sets the radius, seekBar4 dx and
        // seekBar6 dy. quoteColor must parse as a color; nothing here catches a failure.
        activity.binding.autoResizeTextView2.setShadowLayer(activity.binding.seekBar2.getProgress(), activity.binding.seekBar4.getProgress(),
                activity.binding.seekBar6.getProgress(),
                Color.parseColor(activity.quoteColor));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
