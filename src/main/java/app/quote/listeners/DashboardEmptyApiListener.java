/*
 * A RestCallback for DashboardActivity whose constructor, onSuccess and onError all have empty
 * bodies. The activity argument is not stored.
 */
package app.quote.listeners;

import app.rest.RestCallback;
import com.brinodex.qotivation.activity.DashboardActivity;

import org.json.JSONObject;

public class DashboardEmptyApiListener implements RestCallback {

    public DashboardEmptyApiListener(DashboardActivity dashboardActivity) {
    }

    @Override
    public void onError(String error) {

    }

    @Override
    public void onSuccess(JSONObject jsonObject) {

    }
}
