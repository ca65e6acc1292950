/*
 * Adds no behaviour to AppCompatTextView. Each of its three constructors passes its arguments
 * straight through, so the view can be made in code or inflated from layout XML, with or without a
 * default style attribute.
 */
package com.brinodex.qotivation.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The text view that shows the quote in the quote editor layout.
 */
public class CustomTextview extends AppCompatTextView {

    public CustomTextview(Context context) {
        super(context);
    }

    public CustomTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
