/*
 * Fills the shared imageCategories list from a category listing response. Only a type of "sucess"
 * replaces the list; any other type leaves it as it was, and onError does nothing.
 */
package app.quote.listeners;

import android.widget.Toast;

import app.model.CategoryItem;
import app.rest.RestCallback;

import com.brinodex.qotivation.activity.MainActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryListCallback implements RestCallback {
    public final MainActivity activity;

    public CategoryListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            if (response.getString("type").equals("sucess")) {
                JSONArray jsonArray = response.getJSONArray("category");
                // The clear comes after getJSONArray, so a response missing the category field
                // throws first and keeps the old entries.
                GlobalAppConfiguration.imageCategories.clear();
                for (int categoryPosition = 0; categoryPosition < jsonArray.length(); categoryPosition++) {
                    // Each entry keeps the id and name, with null as the third argument. A
                    // JSONException partway through keeps the entries added so far and shows a
                    // toast.
                    GlobalAppConfiguration.imageCategories.add(new CategoryItem(jsonArray.getJSONObject(categoryPosition).getString("id"), jsonArray.getJSONObject(categoryPosition).getString("name"), null));
                }
            }
        } catch (JSONException jException) {
            jException.printStackTrace();
            Toast.makeText(activity.context, jException.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
