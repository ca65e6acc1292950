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
        // The radius comes from sbShadowBlurAuthor and the x and y offsets from sbShadowHorizontalAuthor and sbShadowVerticalAuthor, all
        // read fresh. Radius 0 removes the shadow, and an unparsable authorColor throws.
        activity.binding.txtAuther.setShadowLayer(activity.binding.sbShadowBlurAuthor.getProgress(), activity.binding.sbShadowHorizontalAuthor.getProgress(), activity.binding.sbShadowVerticalAuthor.getProgress(), Color.parseColor(activity.authorColor));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
