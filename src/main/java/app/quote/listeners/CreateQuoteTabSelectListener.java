package app.quote.listeners;

import com.google.android.material.tabs.TabLayout;
import app.editor.adapter.ImageListAdapter;
import com.brinodex.qotivation.activity.CreateQuoteActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import java.util.ArrayList;

public class CreateQuoteTabSelectListener implements TabLayout.c_2 {
    public final CreateQuoteActivity activity;

    public CreateQuoteTabSelectListener(CreateQuoteActivity activity) {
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

        // tab.d indexes sdkItems directly, so tabs must follow sdkItems order. Null images
        // triggers loadImageCategory for that index.
        if(GlobalAppConfiguration.sdkItems.get(tab.d).images == null){
            activity.loadImageCategory(tab.d);
        }else{
            // Each selection makes a fresh copy and a new adapter, so recyclerView3 never holds
            // the category's own list.
            activity.imageItems = new ArrayList<>();
            activity.imageItems.addAll(GlobalAppConfiguration.sdkItems.get(tab.d).images);
            activity.imageAdapter = new ImageListAdapter(activity.context, activity.imageItems, activity
                    .imageClickListener);
            activity.binding.recyclerView3.setAdapter(activity.imageAdapter);
        }
    }
}
