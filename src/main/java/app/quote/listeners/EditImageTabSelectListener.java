/*
 * Fills EditImageActivity's image list when a category tab is selected, using the categories held
 * in GlobalAppConfiguration.imageCategories. A category whose images are still null goes to
 * activity.loadCategoryImages. Otherwise its images are copied into a new imageItems list and
 * shown through a new ImageListAdapter that reports clicks to activity.itemListener.
 */
package app.quote.listeners;

import com.google.android.material.tabs.TabLayout;
import app.editor.adapter.ImageListAdapter;
import com.brinodex.qotivation.activity.EditImageActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import java.util.ArrayList;

public class EditImageTabSelectListener implements TabLayout.OnTabSelectedListener {
    public final EditImageActivity activity;

    public EditImageTabSelectListener(EditImageActivity activity) {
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
        // Positions index imageCategories directly, so tab order must match imageCategories order. Null images
        // means not loaded yet.
        if(GlobalAppConfiguration.imageCategories.get(tab.getPosition()).images == null){
            activity.loadCategoryImages(tab.getPosition());
        }else{
            // A fresh ArrayList is filled, so the adapter works on a copy and the category's own
            // list is not handed to it.
            activity.imageItems = new ArrayList<>();
            activity.imageItems.addAll(GlobalAppConfiguration.imageCategories.get(tab.getPosition()).images);
            activity.imageAdapter = new ImageListAdapter(activity.context, activity.imageItems, activity
                    .itemListener);
            // Replacing the adapter on each selection redraws rvImage with the chosen category's
            // items.
            activity.binding.rvImage.setAdapter(activity.imageAdapter);
        }
    }
}
