/*
 * Switches the author-text option panels in CreateQuoteActivity so that the panel for the selected
 * tab is the one shown. Reselecting a tab or leaving one changes nothing.
 */
package app.quote.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class CreateQuoteLayerTabListener implements TabLayout.OnTabSelectedListener {
    public final CreateQuoteActivity activity;

    public CreateQuoteLayerTabListener(CreateQuoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // All four panels are hidden first so that at most one stays visible. For example, moving
        // from tab 0 to tab 2 hides llFontAuthor and shows llColorAuthor.
        activity.binding.llFontAuthor.setVisibility(View.GONE);
        activity.binding.llTextSizeAuthor.setVisibility(View.GONE);
        activity.binding.llColorAuthor.setVisibility(View.GONE);
        // A position outside 0 to 3 matches no branch below, and all four panels stay hidden.
        activity.binding.llShadowAuthor.setVisibility(View.GONE);
        // Positions map in order to llFontAuthor, llTextSizeAuthor, llColorAuthor and
        // llShadowAuthor, so keep this in step with the tab order.
        if (tab.getPosition() == 0) {
            activity.binding.llFontAuthor.setVisibility(View.VISIBLE);
        } else if (tab.getPosition() == 1) {
            activity.binding.llTextSizeAuthor.setVisibility(View.VISIBLE);
        } else if (tab.getPosition() == 2) {
            activity.binding.llColorAuthor.setVisibility(View.VISIBLE);
        } else if (tab.getPosition() == 3) {
            activity.binding.llShadowAuthor.setVisibility(View.VISIBLE);
        }
    }
}
