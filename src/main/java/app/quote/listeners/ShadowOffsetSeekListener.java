/*
 * Sets the size of CreateQuoteActivity's author text from a seek bar's progress through
 * activity.setTextSizeSdp. Touch start and stop have empty bodies.
 */
package app.quote.listeners;

import android.widget.SeekBar;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class ShadowOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateQuoteActivity activity;

    public ShadowOffsetSeekListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    /**
     * The fromUser flag is not checked, so progress set from code also resizes the text.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Size is progress plus 8, so progress 0 gives 8 and 12 gives 20. Only txtAuther
        // is resized.
        activity.setTextSizeSdp(activity.binding.txtAuther,i+8);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
