/*
 * Rebuilds the shadow of txtQuote and txtAuther from the blur, horizontal and vertical bars plus
 * defaultColor whenever any bar it is attached to moves. It ignores the progress value it is
 * given.
 */
package app.quote.listeners;

import android.graphics.Color;
import android.widget.SeekBar;

import com.brinodex.qotivation.activity.EditImageActivity;

public class EditImageShadowListener implements SeekBar.OnSeekBarChangeListener {

    public final EditImageActivity activity;

    public EditImageShadowListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Blur 0 removes the shadow whatever the offsets are. Blur 5 with horizontal 2 and
        // vertical 3 gives a 5 px shadow offset by (2, 3). An unparsable defaultColor throws here
        // uncaught.
        activity.binding.txtQuote.setShadowLayer(activity.binding.sbShadowBlur.getProgress(), activity.binding.sbShadowHorizontal.getProgress(),
                activity.binding.sbShadowVertical.getProgress(),
                Color.parseColor(activity.defaultColor));
        // txtAuther gets the same shadow so both views match.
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
