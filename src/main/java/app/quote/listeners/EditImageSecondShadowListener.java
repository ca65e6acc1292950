/*
 * Rebuilds the shadow of both edit-screen text views from the three shadow bars and the stored
 * defaultColor string. The progress argument is ignored, and every bar is re-read, so the listener
 * works on any of them.
 */
package app.quote.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.brinodex.qotivation.activity.EditImageActivity;

public class EditImageSecondShadowListener implements SeekBar.OnSeekBarChangeListener {

    public final EditImageActivity activity;

    public EditImageSecondShadowListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Blur is the radius, and horizontal and vertical give dx and dy. Blur 8, horizontal 4 and
        // vertical 6 give an 8 px shadow offset by (4, 6), while blur 0 removes the shadow. If
        // defaultColor does not parse, the exception is not caught.
        activity.binding.txtQuote.setShadowLayer(activity.binding.sbShadowBlur.getProgress(), activity.binding.sbShadowHorizontal.getProgress(),
                activity.binding.sbShadowVertical.getProgress(),
                Color.parseColor(activity.defaultColor));
        // txtAuther receives the identical shadow so both views stay in step.
        activity.binding.txtAuther.setShadowLayer(activity.binding.sbShadowBlur.getProgress(), activity.binding.sbShadowHorizontal.getProgress(),
                activity.binding.sbShadowVertical.getProgress(),
                Color.parseColor(activity.defaultColor));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
