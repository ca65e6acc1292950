/*
 * Maps the quote letter-spacing bar onto txtQuote by dividing the progress by 100 and applying it
 * as letter spacing in ems, then calling resizeText after each change.
 */
package app.quote.listeners;

import android.widget.SeekBar;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class CreateQuoteLetterSpacingListener implements SeekBar.OnSeekBarChangeListener {

    public final CreateQuoteActivity activity;

    public CreateQuoteLetterSpacingListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress 25 gives 0.25 em, and progress 0 gives no extra spacing.
        activity.binding.txtQuote.setLetterSpacing(i / 100.0F);
        activity.binding.txtQuote.resizeText();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
