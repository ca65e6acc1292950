/*
 * Loads the quote categories for the category list screen and closes its progress dialog. On
 * success the shared quoteCategories list is cleared, filled with the raw JSON objects, and the
 * adapter is told to redraw. On error only the dialog is dismissed.
 */
package app.quote.listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import app.rest.RestCallback;

import com.brinodex.qotivation.activity.CategoryListActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CategoryLoadCallback implements RestCallback {
    public final CategoryListActivity activity;

    public CategoryLoadCallback(CategoryListActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onError(String message) {
        // An error leaves the list and the adapter unchanged.
        ProgressDialog progressDialog = activity.progressDialog;
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(JSONObject response) {
        // The list is cleared before the type check, so a response whose type is not "sucess"
        // still empties it, and the adapter then shows nothing.
        GlobalAppConfiguration.quoteCategories.clear();
        try {
            if (response.getString("type").equals("sucess")) {
                JSONArray jsonArray = response.getJSONArray("category");
                for (int categoryPosition = 0; categoryPosition < jsonArray.length(); categoryPosition++) {
                    // Objects are stored whole; CategoryItemClickListener reads their id field at
                    // the same position.
                    GlobalAppConfiguration.quoteCategories.add(jsonArray.getJSONObject(categoryPosition));
                }
            }
            // Only reached when parsing succeeds. A JSONException mid-loop keeps the entries added
            // so far, and the catch refreshes the adapter for them.
            activity.categoryAdapter.notifyDataSetChanged();

            ProgressDialog progressDialog = activity.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (JSONException jException) {
            jException.printStackTrace();
            activity.categoryAdapter.notifyDataSetChanged();
            ProgressDialog progressDialog = activity.progressDialog;
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            Toast.makeText(activity.context, jException.toString(), Toast.LENGTH_SHORT).show();
        }
    }
}
