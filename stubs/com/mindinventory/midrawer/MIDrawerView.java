// Stand-in for MIDrawerView (com.mindinventory.midrawer.MIDrawerView): the app uses only what it
// inherits from androidx's DrawerLayout, so it is a plain DrawerLayout here.
package com.mindinventory.midrawer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * A DrawerLayout under the name the app's layout and code use.
 */
public class MIDrawerView extends DrawerLayout {

    public MIDrawerView(Context context) {
        super(context);
    }

    public MIDrawerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MIDrawerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
