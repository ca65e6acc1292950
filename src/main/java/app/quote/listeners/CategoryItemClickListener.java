/*
 * Sends the tapped category's id back to the activity that opened the category list, then closes
 * the list. The id comes from the shared quoteCategories entry at the clicked position and goes
 * back under "categoryId" with result code 2, followed by a left slide animation.
 */
package app.quote.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.brinodex.qotivation.R;
import com.brinodex.qotivation.activity.CategoryListActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

public class CategoryItemClickListener implements AdapterView.OnItemClickListener {
    public final CategoryListActivity activity;

    public CategoryItemClickListener(CategoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        try {
            Intent returnIntent = new Intent();
            // The position indexes the shared quoteCategories list, so the adapter must show that list
            // in the same order.
            returnIntent.putExtra("categoryId", GlobalAppConfiguration.quoteCategories.get(position).getString("id"));
            activity.setResult(2, returnIntent);
            activity.finish();
            activity.overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);

        } catch (Exception ex) {
            // If the index or the id field fails, the error is printed and the screen stays open,
            // because finish comes after the lookup.
            ex.printStackTrace();
        }
    }
}
