/*
 * Parses like FontListCallback but is started from the main screen: it clears the shared shapes
 * list and adds one BackgroundItem for each string in data.
 */
package app.quote.listeners;

import com.brinodex.qotivation.activity.MainActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.BackgroundItem;
import app.rest.RestCallback;

public class MainFontListCallback implements RestCallback {


    public MainFontListCallback(MainActivity activity) {

    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onSuccess(JSONObject response) {
        // The clear happens before parsing, so an error keeps only the shapes read before it.
        GlobalAppConfiguration.shapes.clear();
        int id = 0;
        try {
            if (response.getString("type").equals("sucess")) {
                JSONArray jsonArray = response.getJSONArray("data");
                for (int categoryPosition = 0; categoryPosition < jsonArray.length(); categoryPosition++) {
                    // The id passed is 0 each time and the flag is false.
                    GlobalAppConfiguration.shapes.add(new BackgroundItem(jsonArray.getString(categoryPosition), id, false));
                }
            }
        } catch (JSONException jException) {
            jException.printStackTrace();
        }
    }
}
