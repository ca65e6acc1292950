package app.quote.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class PrimaryTextShadowListener2 implements SeekBar.OnSeekBarChangeListener {
    public final CreateQuoteActivity activity;

    public PrimaryTextShadowListener2(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // The radius comes from seekBar1 and the x and y offsets from seekBar3 and seekBar5, all
        // read fresh. Radius 0 removes the shadow, and an unparsable authorColor throws.
        activity.binding.autoResizeTextView1.setShadowLayer(activity.binding.seekBar1.getProgress(), activity.binding.seekBar3.getProgress(), activity.binding.seekBar5.getProgress(), Color.parseColor(activity.authorColor));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
