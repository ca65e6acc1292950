/*
 * Maps the edit screen's line-spacing bar onto txtQuote only, as extra pixels with a multiplier of
 * 1. Unlike the create-screen version, it makes no resizeText call.
 */
package app.quote.listeners;

import android.widget.SeekBar;

import com.brinodex.qotivation.activity.EditImageActivity;

public class EditImageLineSpacingListener implements SeekBar.OnSeekBarChangeListener {

    public final EditImageActivity activity;

    public EditImageLineSpacingListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress 20 adds 20 px per line.
        activity.binding.txtQuote.setLineSpacing(i, 1);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
