/*
 * Maps the author letter-spacing bar onto txtAuther by dividing the progress by 100 and applying
 * it as letter spacing in ems, then calling resizeText after every change.
 */
package app.quote.listeners;

import android.widget.SeekBar;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class CreateQuoteSecondLetterSpacingListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateQuoteActivity activity;

    public CreateQuoteSecondLetterSpacingListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress 50 gives 0.5 em, and progress 0 gives no extra spacing.
        activity.binding.txtAuther.setLetterSpacing(i / 100.0F);
        activity.binding.txtAuther.resizeText();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
