/*
 * Switches the edit screen's tool panels by tab position so that at most one panel shows at a
 * time.
 */
package app.quote.listeners;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.brinodex.qotivation.activity.EditImageActivity;

public class EditImageTabListener implements TabLayout.OnTabSelectedListener {

    public final EditImageActivity activity;

    public EditImageTabListener(EditImageActivity activity) {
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
        // Hiding all five panels first means the previous tab's panel never stays visible beside
        // the new one. Reselecting a tab does nothing, so its panel stays as it is.
        activity.binding.llFont.setVisibility(View.GONE);
        activity.binding.llQuoteTextSize.setVisibility(View.GONE);
        activity.binding.llAutherTextSize.setVisibility(View.GONE);
        activity.binding.llQuoteColor.setVisibility(View.GONE);
        activity.binding.llShadow.setVisibility(View.GONE);
        // The positions map as follows: 0 is font, 1 is quote size, 2 is color, 3 is shadow and 4
        // is author size. A position above 4 leaves every panel hidden.
        if (tab.getPosition() == 0) {
            activity.binding.llFont.setVisibility(View.VISIBLE);
        } else if (tab.getPosition() == 1) {
            activity.binding.llQuoteTextSize.setVisibility(View.VISIBLE);
        } else if (tab.getPosition() == 2) {
            activity.binding.llQuoteColor.setVisibility(View.VISIBLE);
        } else if (tab.getPosition() == 3) {
            activity.binding.llShadow.setVisibility(View.VISIBLE);
        } else if (tab.getPosition() == 4) {
            activity.binding.llAutherTextSize.setVisibility(View.VISIBLE);
        }
    }
}
