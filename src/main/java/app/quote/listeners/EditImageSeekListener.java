/*
 * Ties the edit screen's seek bar to the quote text size.
 */
package app.quote.listeners;

import android.widget.SeekBar;

import com.brinodex.qotivation.activity.EditImageActivity;

public class EditImageSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity activity;

    public EditImageSeekListener(EditImageActivity editImageActivity) {
        this.activity = editImageActivity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // Progress 0 gives size 8, and each step adds one, in the unit setTextSizeSdp applies.
        activity.setTextSizeSdp(activity.binding.txtQuote, progress + 8);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
