/*
 * Handles the dashboard's quote-list response by appending each returned quote to two lists on the
 * activity. One list holds quote items and the other holds pager fragments, and the pager adapter
 * is then notified. Every path, including errors and JSON failures, dismisses the progress dialog
 * when it exists and updates the activity's isLoading flag.
 */
package app.quote.listeners;

import android.app.ProgressDialog;

import app.quote.fragment.QuoteFragment;
import app.quote.core.model.QuoteItem;
import app.rest.RestCallback;
import com.brinodex.qotivation.activity.DashboardActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardQuotesCallback implements RestCallback {

    public final DashboardActivity activity;

    public DashboardQuotesCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String error) {
        activity.isLoading = true;
        ProgressDialog dialog = activity.progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSuccess(JSONObject resp) {
        try {
            // Only this exact type literal proceeds; any other value sets isLoading to true.
            if (resp.getString("type").equals("sucess")) {
                JSONArray jsonArray = resp.getJSONArray("quotes");
                if (jsonArray.length() > 0) {
                    for (int j = 0; j < jsonArray.length(); j++) {
                        // The throwing reads for index j happen before either add, so quotes and
                        // quoteFragments grow together and stay index-aligned. A JSONException
                        // partway through keeps the earlier entries, but the adapter is not
                        // notified.
                        QuoteItem quoteItem = new QuoteItem(jsonArray.getJSONObject(j).getString("id"), jsonArray.getJSONObject(j), false);
                        activity.quotes.add(quoteItem);
                        QuoteFragment quoteFragment = QuoteFragment.newInstance(jsonArray.getJSONObject(j));
                        activity.quoteFragments.add(quoteFragment);

                    }
                    activity.pagerAdapter.notifyDataSetChanged();
                    activity.isLoading = false;
                } else {
                    activity.isLoading = true;
                }
                // Reached for both empty and non-empty arrays, so the non-empty case notifies the
                // adapter twice.
                activity.pagerAdapter.notifyDataSetChanged();
            } else {
                activity.isLoading = true;
            }
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        } catch (JSONException e) {
            activity.isLoading = true;
            e.printStackTrace();
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        }
    }
}
