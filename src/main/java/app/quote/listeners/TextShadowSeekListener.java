package app.quote.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class TextShadowSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateQuoteActivity activity;

    public TextShadowSeekListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    /**
     * Ignores the reported progress and rereads sbShadowBlurAuthor, sbShadowHorizontalAuthor and
     * sbShadowVerticalAuthor as shadow radius, dx and dy. Any of the three bars can therefore share
     * this listener.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        activity.binding.txtAuther.setShadowLayer(activity.binding.sbShadowBlurAuthor.getProgress(),activity.binding.sbShadowHorizontalAuthor.getProgress(),activity.binding.sbShadowVerticalAuthor.getProgress(),Color.parseColor(activity.authorColor));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
