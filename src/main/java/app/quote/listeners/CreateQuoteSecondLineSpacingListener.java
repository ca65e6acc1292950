/*
 * Maps the author line-spacing bar onto txtAuther as extra pixels between lines with a multiplier
 * of 1, then calls resizeText after each change.
 */
package app.quote.listeners;

import android.widget.SeekBar;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class CreateQuoteSecondLineSpacingListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateQuoteActivity activity;

    public CreateQuoteSecondLineSpacingListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress 8 adds 8 px to every line while keeping the normal spacing, and progress 0 adds
        // nothing.
        activity.binding.txtAuther.setLineSpacing(i, 1);
        activity.binding.txtAuther.resizeText();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
