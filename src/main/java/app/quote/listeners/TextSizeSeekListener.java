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
        // The int is taken as a size in sp, so progress 0 gives size 0.
        activity.binding.autoResizeTextView2.setTextSize(i);

        // A 0 spec is UNSPECIFIED, so the measured size is the text's natural size, unconstrained
        // by its parent.
        activity.binding.autoResizeTextView2.measure(0, 0);
        int mTextCustomHeight = activity.binding.autoResizeTextView2.getMeasuredHeight();
        int mTextCustomWidth = activity.binding.autoResizeTextView2.getMeasuredWidth();

        // relativeLayout2 follows the text only while the text is smaller than frameLayout3.
        // Otherwise it keeps its previous size.
        if(mTextCustomWidth < activity.binding.frameLayout3.getMeasuredWidth())
            activity.binding.relativeLayout2.getLayoutParams().width = activity.binding.autoResizeTextView2.getMeasuredWidth();
        if(mTextCustomHeight < activity.binding.frameLayout3.getMeasuredHeight())
            activity.binding.relativeLayout2.getLayoutParams().height = activity.binding.autoResizeTextView2.getMeasuredHeight();

        activity.binding.relativeLayout2.invalidate();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
