/*
 * Resizes EditImageActivity's author text from a seek bar's progress through
 * activity.setTextSizeSdp. Touch start and stop have empty bodies.
 */
package app.quote.listeners;

import android.widget.SeekBar;

import com.brinodex.qotivation.activity.EditImageActivity;

public class EditImageAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final EditImageActivity activity;

    public EditImageAlphaSeekListener(EditImageActivity activity) {
        this.activity = activity;
    }

    /**
     * The fromUser flag b is not checked, so progress set from code resizes the text as well.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress sets the author text size to progress plus 8, so 0 gives 8 and 24 gives 32.
        activity.setTextSizeSdp(activity.binding.txtAuther, i + 8);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
