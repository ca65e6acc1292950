/*
 * Parses the category-list reply for DashboardActivity into the shared
 * GlobalAppConfiguration.imageCategories list. onSuccess rebuilds that list from the "category"
 * array, and onError has an empty body. A JSONException is printed and shown to the user as a
 * short toast.
 */
package app.quote.listeners;

import android.widget.Toast;

import app.model.CategoryItem;
import app.rest.RestCallback;
import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryResponseHandler implements RestCallback {

    public final DashboardActivity activity;

    public CategoryResponseHandler(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSuccess(JSONObject jsonObject) {
        try {
            // Only an exact, case-sensitive "sucess" type replaces imageCategories. Any other value
            // leaves the old list in place.
            if(jsonObject.getString("type").equals("sucess")){
                JSONArray array = jsonObject.getJSONArray("category");

                // The list is cleared before it is refilled, so an exception part way through the
                // loop leaves only the entries added before it.
                GlobalAppConfiguration.imageCategories.clear();
                for (int i = 0; i < array.length(); i++){
                    // Each entry takes "id" and "name" from the object at index i, and the third
                    // constructor argument is passed as null.
                    GlobalAppConfiguration.imageCategories.add(new CategoryItem(array.getJSONObject(i).getString("id"),
                            array.getJSONObject(i).getString("name"),null));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Toast.makeText(activity.context,e.toString(),Toast.LENGTH_SHORT).show();
        }
    }
}
