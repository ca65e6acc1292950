/*
 * Lays out favorites pages so that neighbouring pages peek in and shrink in height.
 */
package app.quote.listeners;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.brinodex.qotivation.activity.FavoriteActivity;

public class FavoritePageTransformer implements ViewPager2.PageTransformer {
    public final int offset;
    public FavoritePageTransformer(FavoriteActivity favoriteActivity, int offset) {
        this.offset = offset;
    }

    @Override
    public void transformPage(View view, float position) {
        // Position 0 is the centred page; a page at position 1 shifts left by offset and is scaled
        // to 0.75 of its height.
        view.setTranslationX(-offset * position);
        float scaleFactor = 0.25f;
        float scaleY = 1 - Math.abs(position) * scaleFactor;
        view.setScaleY(scaleY);

    }
}
