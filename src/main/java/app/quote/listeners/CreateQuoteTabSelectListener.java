package app.quote.listeners;

import com.google.android.material.tabs.TabLayout;
import app.editor.adapter.ImageListAdapter;
import com.brinodex.qotivation.activity.CreateQuoteActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import java.util.ArrayList;

public class CreateQuoteTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final CreateQuoteActivity activity;

    public CreateQuoteTabSelectListener(CreateQuoteActivity activity) {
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

        // The tab position indexes imageCategories directly, so tabs must follow imageCategories order. Null images
        // triggers loadImageCategory for that index.
        if(GlobalAppConfiguration.imageCategories.get(tab.getPosition()).images == null){
            activity.loadImageCategory(tab.getPosition());
        }else{
            // Each selection makes a fresh copy and a new adapter, so rvImage never holds
            // the category's own list.
            activity.imageItems = new ArrayList<>();
            activity.imageItems.addAll(GlobalAppConfiguration.imageCategories.get(tab.getPosition()).images);
            activity.imageAdapter = new ImageListAdapter(activity.context, activity.imageItems, activity
                    .imageClickListener);
            activity.binding.rvImage.setAdapter(activity.imageAdapter);
        }
    }
}
