/*
 * Switches the quote-text option panels in CreateQuoteActivity so that the panel for the selected
 * tab is the one shown. Reselecting a tab or leaving one changes nothing.
 */
package app.quote.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.brinodex.qotivation.activity.CreateQuoteActivity;

public class CreateQuoteTabVisibilityListener implements TabLayout.OnTabSelectedListener {
    public final CreateQuoteActivity activity;

    public CreateQuoteTabVisibilityListener(CreateQuoteActivity activity) {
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
        // All four panels are hidden before one is shown, so at most one stays visible. For
        // example, selecting tab 1 after tab 3 hides llShadowQuote and shows llTextSizeQuote.
        activity.binding.llFontQuote.setVisibility(View.GONE);
        activity.binding.llTextSizeQuote.setVisibility(View.GONE);
        activity.binding.llColorQuote.setVisibility(View.GONE);
        // A position outside 0 to 3 matches no branch below, and all four quote panels stay
        // hidden.
        activity.binding.llShadowQuote.setVisibility(View.GONE);

        // Tab positions map in order to llFontQuote, llTextSizeQuote, llColorQuote and
        // llShadowQuote. Reordering the tabs needs this mapping changed.
        if (tab.getPosition() == 0) {
            activity.binding.llFontQuote.setVisibility(View.VISIBLE);
        } else if (tab.getPosition() == 1) {
            activity.binding.llTextSizeQuote.setVisibility(View.VISIBLE);

        } else if (tab.getPosition() == 2) {
            activity.binding.llColorQuote.setVisibility(View.VISIBLE);

        } else if (tab.getPosition() == 3) {
            activity.binding.llShadowQuote.setVisibility(View.VISIBLE);
        }
    }
}
