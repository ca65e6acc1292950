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
        // seekBar2 sets the radius, and seekBar4 and seekBar6 set the x and y offsets. Radius 0
        // removes the shadow, and an unparsable quoteColor throws.
        activity.binding.autoResizeTextView2.setShadowLayer(activity.binding.seekBar2.getProgress(), activity.binding.seekBar4.getProgress(), activity.binding.seekBar6.getProgress(), Color.parseColor(activity.quoteColor));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
