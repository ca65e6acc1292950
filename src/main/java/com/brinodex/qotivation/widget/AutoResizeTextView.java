/*
 * Keeps the largest wanted size in maxTextSize, which every outside setTextSize call updates, and
 * fits the text by measuring it with StaticLayout at falling sizes. Fitting sets the size through
 * super.setTextSize, so it never lowers maxTextSize, and a later fit can grow the text back once
 * it fits again.
 */
package com.brinodex.qotivation.widget;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text size shrinks, from the size it was given down to minTextSize, until the
 * whole text fits its box. adjustTextSize (or resizeText) fits it again after a change; a new box
 * size fits it on its own.
 */
public class AutoResizeTextView extends AppCompatTextView {
    public float maxTextSize;
    public float minTextSize;

    public AutoResizeTextView(Context context) {
        this(context, null);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The size from XML or the style becomes the upper bound.
        maxTextSize = getTextSize();
        // An 8sp floor, converted to pixels.
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics());
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // Only outside calls arrive here; adjustTextSize calls super directly so that shrinking
        // does not lower the bound.
        maxTextSize = getTextSize();
    }

    public void adjustTextSize() {
        int width = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        int height = getHeight() - getCompoundPaddingTop() - getCompoundPaddingBottom();
        if (width <= 0 || height <= 0) {
            // Not laid out yet: onSizeChanged fits the text once the box is known.
            return;
        }
        // Works on a copy so trial sizes leave the view's own paint unchanged.
        TextPaint paint = new TextPaint(getPaint());
        float size = maxTextSize;
        // Steps down 1px at a time: from 48px, text that first fits at 40px takes nine layouts.
        // When nothing fits, the loop stops at the floor.
        while (size > minTextSize) {
            paint.setTextSize(size);
            StaticLayout layout = StaticLayout.Builder.obtain(getText(), 0, getText().length(), paint, width)
                    .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                    .setLineSpacing(getLineSpacingExtra(), getLineSpacingMultiplier())
                    .setIncludePad(getIncludeFontPadding())
                    .build();
            if (layout.getHeight() <= height) {
                break;
            }
            size--;
        }
        // Math.max covers a last step below the floor: with a 21.5px floor, the steps from 30px
        // end at 21px, which is raised to 21.5. It also raises a maxTextSize that starts below the
        // floor.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minTextSize));
    }

    public void resizeText() {
        adjustTextSize();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Refits only when the size really changed.
        if (w != oldw || h != oldh) {
            adjustTextSize();
        }
    }
}
