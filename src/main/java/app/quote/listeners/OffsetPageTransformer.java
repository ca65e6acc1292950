/*
 * Gives dashboard pages a peeking, shrinking layout, using the same math as the favorites
 * transformer.
 */
package app.quote.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.brinodex.qotivation.activity.DashboardActivity;

public class OffsetPageTransformer implements ViewPager2.PageTransformer {
    public final int offset;
    public OffsetPageTransformer(DashboardActivity dashboardActivity, int offset) {
        this.offset = offset;
    }

    @Override
    public void transformPage(View view, float position) {
        // A page at position -0.5 moves right by half the offset and keeps 0.875 of its height.
        view.setTranslationX(-offset * position);
        float scaleFactor = 0.25f;
        float scaleY = 1 - Math.abs(position) * scaleFactor;
        view.setScaleY(scaleY);
    }
}
