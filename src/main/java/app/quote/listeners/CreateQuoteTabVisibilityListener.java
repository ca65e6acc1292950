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
        // All four panels are hidden first, so exactly one shows for tabs 0 to 3 and none for any
        // other position.
        activity.binding.linearLayout7.setVisibility(View.GONE);
        activity.binding.linearLayout15.setVisibility(View.GONE);
        activity.binding.linearLayout5.setVisibility(View.GONE);
        activity.binding.linearLayout10.setVisibility(View.GONE);

        // Tab positions map in order to linearLayout7, 15, 5 and 10. Reordering the tabs needs
        // this mapping changed.
        if (tab.getPosition() == 0) {
            activity.binding.linearLayout7.setVisibility(View.VISIBLE);
        } else if (tab.getPosition() == 1) {
            activity.binding.linearLayout15.setVisibility(View.VISIBLE);

        } else if (tab.getPosition() == 2) {
            activity.binding.linearLayout5.setVisibility(View.VISIBLE);

        } else if (tab.getPosition() == 3) {
            activity.binding.linearLayout10.setVisibility(View.VISIBLE);
        }
    }
}
