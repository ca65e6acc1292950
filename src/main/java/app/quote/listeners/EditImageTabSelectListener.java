package app.quote.listeners;

import com.google.android.material.tabs.TabLayout;
import app.editor.adapter.ImageListAdapter;
import com.brinodex.qotivation.activity.EditImageActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import java.util.ArrayList;

public class EditImageTabSelectListener implements TabLayout.c_2 {
    public final EditImageActivity activity;

    public EditImageTabSelectListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(TabLayout.f_2 tab) {

    }

    @Override
    public void b(TabLayout.f_2 tab) {

    }

    @Override
    public void c(TabLayout.f_2 tab) {
        // tab.d indexes sdkItems directly, so tab order must match sdkItems order. Null images
        // means not loaded yet.
        if(GlobalAppConfiguration.sdkItems.get(tab.d).images == null){
            activity.loadCategoryImages(tab.d);
        }else{
            // The images are copied into a fresh list, so the adapter never holds the category's
            // own list.
            activity.imageItems = new ArrayList<>();
            activity.imageItems.addAll(GlobalAppConfiguration.sdkItems.get(tab.d).images);
            activity.imageAdapter = new ImageListAdapter(activity.context, activity.imageItems, activity
                    .itemListener);
            activity.binding.imageRecyclerView.setAdapter(activity.imageAdapter);
        }
    }
}
