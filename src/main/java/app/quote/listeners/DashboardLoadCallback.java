/*
 * Applies the remote configuration to the dashboard. On success it copies the ad switches and
 * count thresholds into GlobalAppConfiguration, stores update data on the activity, may load a
 * banner and counts app opens toward the rate dialog. After that it requests image categories,
 * loads more quotes and requests shapes, whether or not parsing worked; onError does the first two
 * but not shapes.
 */
package app.quote.listeners;

import app.prefs.Prefs;
import app.rest.RestCallback;

import com.google.android.gms.ads.AdRequest;

import com.brinodex.qotivation.R;
import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardLoadCallback implements RestCallback {
    public final DashboardActivity activity;

    public DashboardLoadCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String message) {
        try {
            // A failure to start the request is printed, and quote loading still goes on.
            activity.quoteRepository.fetchImageCategoryListing(new CategoryResponseHandler(activity));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        DashboardActivity.loadMoreQuotes(activity);
    }

    @Override
    public void onSuccess(JSONObject response) {
        try {
            if (response.getString("type").equals("sucess")) {
                JSONArray jsonArray = response.getJSONArray("quotes");
                // Only the first element of quotes is read; an empty array throws and skips
                // everything up to the loads after the catch.
                JSONObject responseData = jsonArray.getJSONObject(0);
                // value unused; fails with a JSONException when the field is missing
                responseData.getString("enable_ad");
                GlobalAppConfiguration.bannerAdSwitch = responseData.getString("banner_ad");
                GlobalAppConfiguration.interstitialAdSwitch = responseData.getString("interstial_ad");
                // A non-numeric count makes parseInt throw NumberFormatException, which the
                // JSONException catch does not take, so the loads below are skipped too.
                // interstitialAdCount drives the dashboard swipe counter.
                GlobalAppConfiguration.interstitialAdCount = Integer.parseInt(responseData.getString("interstital_ad_count"));
                GlobalAppConfiguration.categoryOpenCount = Integer.parseInt(responseData.getString("category_open_count"));
                GlobalAppConfiguration.fontsOpenCount = Integer.parseInt(responseData.getString("fonts_open_count"));
                GlobalAppConfiguration.galleryOpenCount = Integer.parseInt(responseData.getString("gallery_open_count"));
                GlobalAppConfiguration.editIconClickCount = Integer.parseInt(responseData.getString("edit_icon_click"));
                GlobalAppConfiguration.downloadImageClickCount = Integer.parseInt(responseData.getString("download_image_click"));
                GlobalAppConfiguration.shareImageClickCount = Integer.parseInt(responseData.getString("share_image_click"));
                GlobalAppConfiguration.favoriteSwipeCount = Integer.parseInt(responseData.getString("favorite_swipe_count"));
                // These three fields are set before the check below; any version string other than
                // "1.0.7", an empty one included, calls showUpdateDialog.
                activity.requiredVersion = responseData.getString("current_android_v");
                activity.updateFlag = responseData.getString("force_update_android");
                activity.updateMessage = responseData.getString("update_app_message");
                if (!activity.requiredVersion.equals("1.0.7"))
                    activity.showUpdateDialog();
                // bannerAdSwitch gates this banner; interstitialAdSwitch gates the swipe counters in the
                // page listeners.
                if (GlobalAppConfiguration.bannerAdSwitch.equals("1")) {
                    // When the switch is not "1", adView is neither looked up nor loaded here.
                    activity.adView = activity.findViewById(R.id.adView);
                    AdRequest adRequest = new AdRequest.Builder().build();
                    activity.adView.loadAd(adRequest);
                }

                // APP_OPEN_COUNT is kept as text. The first run stores "1", and each later open
                // adds one while the count is below android_rate_us_count. With a limit of 3 it
                // goes 1, 2, 3; the next open calls showRateDialog and leaves it at 3. Once
                // RATE_NOW_CLICK is stored the dialog is skipped and the count keeps rising.
                String value = "1";
                if (Prefs.getValue(activity.context, "APP_OPEN_COUNT") != null) {
                    int count = Integer.parseInt(Prefs.getValue(activity.context, "APP_OPEN_COUNT").toString());
                    if (Prefs.getValue(activity.context, "RATE_NOW_CLICK") != null || count < Integer.parseInt(responseData.getString("android_rate_us_count"))) {
                        Prefs.putValue(activity.context, "APP_OPEN_COUNT", String.valueOf(count + 1));
                    } else {
                        DashboardActivity.showRateDialog(activity);
                    }
                } else {
                    Prefs.putValue(activity.context, "APP_OPEN_COUNT", value);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // These come after the JSONException catch, so a type other than "sucess" or a missing
        // field still leads to all three loads.
        try {
            activity.quoteRepository.fetchImageCategoryListing(new CategoryResponseHandler(activity));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        DashboardActivity.loadMoreQuotes(activity);
        try {
            // Only this path requests shapes; FontListCallback refills the shared shapes list from
            // the answer.
            activity.quoteRepository.fetchShapes(new FontListCallback(activity));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
