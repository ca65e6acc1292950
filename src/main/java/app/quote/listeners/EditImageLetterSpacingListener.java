/*
 * Maps the edit screen's letter-spacing bar onto txtQuote only, as progress divided by 100 in ems.
 * Unlike the create-screen listeners, it makes no resizeText call.
 */
package app.quote.listeners;

import android.widget.SeekBar;

import com.brinodex.qotivation.activity.EditImageActivity;

public class EditImageLetterSpacingListener implements SeekBar.OnSeekBarChangeListener {

    public final EditImageActivity activity;

    public EditImageLetterSpacingListener(EditImageActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress 10 gives 0.1 em.
        activity.binding.txtQuote.setLetterSpacing(i / 100.0F);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
