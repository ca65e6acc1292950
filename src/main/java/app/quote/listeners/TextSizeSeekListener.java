/*
 * Resizes CreateQuoteActivity's quote text from a seek bar. It then grows or shrinks the rlQuote
 * container to fit the measured text, but only while the text stays smaller than llQuote.
 */
package app.quote.listeners;

import android.widget.SeekBar;

import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final CreateQuoteActivity activity;

    public TextSizeSeekListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // setTextSize(int) takes scaled pixels, so progress 20 means 20sp.
        activity.binding.txtQuote.setTextSize(i);

        // measure(0, 0) passes UNSPECIFIED specs, so the measured size is the text's natural width
        // and height, not limited by its parent.
        activity.binding.txtQuote.measure(0, 0);
        int mTextCustomHeight = activity.binding.txtQuote.getMeasuredHeight();
        int mTextCustomWidth = activity.binding.txtQuote.getMeasuredWidth();

        // rlQuote follows the text only while the text is smaller than llQuote.
        // Otherwise it keeps its previous size.
        if(mTextCustomWidth < activity.binding.llQuote.getMeasuredWidth())
            activity.binding.rlQuote.getLayoutParams().width = activity.binding.txtQuote.getMeasuredWidth();
        // Height is checked separately from width, so one dimension can follow the text while the
        // other keeps its previous value.
        if(mTextCustomHeight < activity.binding.llQuote.getMeasuredHeight())
            activity.binding.rlQuote.getLayoutParams().height = activity.binding.txtQuote.getMeasuredHeight();

        activity.binding.rlQuote.invalidate();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
