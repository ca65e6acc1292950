/*
 * Shows a swipeable pager of quotes with a side drawer, favorite, share, edit and category
 * buttons, plus interstitial ads. The lists quotes and quoteFragments run in parallel: page
 * position i in the pager indexes both, and QuotePagerAdapter serves pages straight from
 * quoteFragments. onCreate wires the views, the drawer, the pager, the ads and the listeners; when
 * online, it also registers a Firebase listener on "mainUrl" and, 5 seconds later, reports the
 * device through addDevice. loadQuotes and loadMoreQuotes append pages using the current list size
 * as the offset, and a category picked in CategoryListActivity resets both lists and reloads. Most
 * fields are public because the listener classes in app.quote.listeners are handed this activity
 * and work on its state.
 */
package com.brinodex.qotivation.activity;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.database.FirebaseDatabase;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.navigation.NavigationView;
import com.mindinventory.midrawer.MIDrawerView;
import com.brinodex.qotivation.R;
import com.brinodex.qotivation.global.GlobalAppConfiguration;
import com.brinodex.qotivation.widget.BroadcastWidget;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;
import app.editor.model.CategoryItem2;
import app.quote.core.model.QuoteItem;
import app.prefs.Prefs;
import app.quote.listeners.OffsetPageTransformer;
import app.quote.listeners.BaseScreenHolder;
import app.quote.listeners.DashboardPageListener;
import app.quote.listeners.ResetOpenCountListener;
import app.quote.listeners.RateNowClickListener;
import app.quote.listeners.DashboardPurchaseListener;
import app.quote.listeners.DashboardDrawerClickListener;
import app.quote.listeners.DashboardDrawerSlideListener;
import app.quote.listeners.DashboardEmptyApiListener;
import app.quote.listeners.DashboardAdListener;
import app.quote.listeners.DashboardQuotesCallback;
import app.database.QuoteDatabase;
import app.rest.RestApiClient;
import app.rest.RestCallback;
import app.quote.fragment.QuoteFragment;
import app.editor.adapter.MenuAdapter;
import app.util.AppUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DashboardActivity extends BaseScreenHolder implements View.OnClickListener {

    /**
     * Start index of the country lookup loop in the delayed device-report task.
     */
    public static final int startIndex = 0;
    /**
     * Drawer entries in display order; Home is the only one built with true.
     */
    public ArrayList<CategoryItem2> drawerItems = new ArrayList<>();
    public Context context;
    public Activity activity;
    public InterstitialAd interstitialAd;
    public RestApiClient quoteRepository;
    public QuoteDatabase favoriteStore;
    public OSPermissionSubscriptionState subscriptionState;
    public ViewPager2 quotePager;
    public ImageView menuButton, categoryButton, editButton, favoriteButton, shareButton;
    public ListView drawerList;
    public String updateFlag, requiredVersion, updateMessage;
    /**
     * Runs in parallel with quoteFragments: both lists must grow and shrink together, or a pager
     * position will reach the wrong quote or fall out of range.
     */
    public ArrayList<QuoteItem> quotes = new ArrayList<>();
    public MIDrawerView drawerView;
    public NavigationView navigationView;
    public MenuAdapter drawerAdapter;
    public QuotePagerAdapter pagerAdapter;
    public ProgressDialog progressDialog;
    public JSONArray countries;
    public AlertDialog.Builder alertBuilder;
    /**
     * Set true whenever a fetch starts, and stays true after an empty page, a non-"sucess"
     * response or an error. Only a non-empty successful page in loadQuotes, or a category reset,
     * sets it back to false.
     */
    public boolean isLoading = false;
    public ArrayList<QuoteFragment> quoteFragments = new ArrayList<>();
    public AdView adView;
    public KProgressHUD adLoadingDialog;
    /**
     * Stays empty until a category comes back from CategoryListActivity; it is passed as is to
     * fetchCategory.
     */
    public String categoryId = "";
    public AppWidgetManager widgetManager;
    /**
     * Ids of every placed BroadcastWidget; they are filled in onCreate and sent in the update
     * broadcast.
     */
    public int[] widgetIds;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        context = this;
        activity = this;

        AppUtils.applyHeaderStatusBar(DashboardActivity.this);

        // Both are created before any click or load handler can run, because those handlers use
        // them without null checks.
        quoteRepository = new RestApiClient(context);
        favoriteStore = new QuoteDatabase(context);

        drawerList = findViewById(R.id.lstview);
        drawerView = findViewById(R.id.drawer_lauout_list);
        navigationView = findViewById(R.id.nvViewList);
        quotePager = findViewById(R.id.viewPager);
        menuButton = findViewById(R.id.imgv_menu);
        categoryButton = findViewById(R.id.imgv_category);
        editButton = findViewById(R.id.imgv_edit);
        favoriteButton = findViewById(R.id.imgv_bookmark);
        shareButton = findViewById(R.id.imgv_share);

        AppUtils.checkStoragePermissions(context);

        widgetManager = AppWidgetManager.getInstance(context);

        // Broadcasts ACTION_APPWIDGET_UPDATE carrying the ids of every BroadcastWidget instance,
        // so the home-screen widgets refresh each time the dashboard is created.
        Intent intent = new Intent();
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        widgetIds = widgetManager.getAppWidgetIds(new ComponentName(context, BroadcastWidget.class));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, widgetIds);
        context.sendBroadcast(intent);

        // Null until OneSignal has been initialised.
        subscriptionState = OneSignal.getPermissionSubscriptionState();

        // A transparent scrim and zero elevation keep the quote pages behind the drawer visible
        // and undimmed while it slides.
        drawerView.setScrimColor(Color.TRANSPARENT);
        drawerView.setDrawerElevation(0f);

        drawerItems.add(new CategoryItem2(context.getString(R.string.Home), R.drawable.ic_home,true));
        drawerItems.add(new CategoryItem2(context.getString(R.string.Category), R.drawable.ic_category_menu,false));
        drawerItems.add(new CategoryItem2(context.getString(R.string.Favorite), R.drawable.ic_fav,false));
        drawerItems.add(new CategoryItem2(context.getString(R.string.ShareNow), R.drawable.ic_share_menu,false));
        drawerItems.add(new CategoryItem2(context.getString(R.string.RateUs), R.drawable.ic_rate_us,false));

        drawerAdapter = new MenuAdapter(context,drawerItems);
        drawerList.setAdapter(drawerAdapter);

        pagerAdapter = new QuotePagerAdapter(DashboardActivity.this);
        quotePager.setAdapter(pagerAdapter);

        // Keeps up to 5 pages on each side of the current one attached, so neighbouring pages stay
        // laid out for the offset transformer.
        quotePager.setOffscreenPageLimit(5);

        // The peek offset is the sum of two dimensions; for example, if _25sdp resolves to 50 px
        // and _30sdp to 60 px, the transformer gets 110. The _30sdp part matches the spacing that
        // ItemSpacingDecoration adds on each side.
        int itemWidth = (int) context.getResources().getDimension(R.dimen._25sdp) + (int) context.getResources().getDimension(R.dimen._30sdp) ;

        quotePager.setPageTransformer(new OffsetPageTransformer(this,itemWidth));

        quotePager.addItemDecoration(new ItemSpacingDecoration());

        quotePager.registerOnPageChangeCallback(new DashboardPageListener(this));

        // progressDialog is created only on this online path. Every dismiss call below checks it
        // for null because the offline path never creates it.
        if (AppUtils.isNetworkAvailable(context)) {
            progressDialog = AppUtils.createProgressDialog(context);
            FirebaseDatabase.getInstance().getReference().child("mainUrl").addValueEventListener(new DashboardPurchaseListener(this));
        } else {
            AppUtils.showErrorDialog(context.getString(R.string.network), context);
        }

        // The interstitial is built here, but it is loaded only when the category or edit click
        // counters reach their limits.
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(getString(R.string.indust_id));

        adLoadingDialog = new KProgressHUD(context);
        adLoadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        adLoadingDialog.setDimAmount(0.6f);
        adLoadingDialog.setLabel("Showing Ad...");

        interstitialAd.setAdListener(new DashboardAdListener(this));

        menuButton.setOnClickListener(this);
        categoryButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        favoriteButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);

        drawerList.setOnItemClickListener(new DashboardDrawerClickListener(this));
        drawerView.addDrawerListener(new DashboardDrawerSlideListener(this));

        if (AppUtils.isNetworkAvailable(context)) {
            // Runs 5000 ms after onCreate on the main thread. Any failure to read the OneSignal id
            // is swallowed and leaves playerId as "". If getUserId returns null, the concatenation
            // gives the string "null".
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    String playerId = "";
                    try {
                        playerId = "" + subscriptionState.getSubscriptionStatus().getUserId();
                    } catch (Exception e) {

                    }

                    // Resolve the country name for the network ISO code from the bundled list
                    String countryName = "";
                    // countryName starts as the network ISO code and is replaced by the full name
                    // when all_country.json has an entry with that alpha2Code. If nothing matches,
                    // the ISO code itself is sent.
                    TelephonyManager tm = (TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE));
                    try {
                        countryName = tm.getNetworkCountryIso();
                        String countriesJson = null;
                        try {
                            InputStream inputStream = getAssets().open("all_country.json");
                            // Reads the whole asset into a buffer sized from available(), then
                            // decodes it as UTF-8.
                            int size = inputStream.available();
                            byte[] buffer = new byte[size];
                            inputStream.read(buffer);
                            inputStream.close();
                            countriesJson = new String(buffer, "UTF-8");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        countries = new JSONArray(countriesJson);
                        // The loop does not stop at a match, so the last entry whose alpha2Code
                        // matches wins. The match ignores case, so a code of "gb" matches "GB".
                        for (int i = startIndex; i < countries.length(); i++) {
                            if (tm.getNetworkCountryIso().equalsIgnoreCase(countries.getJSONObject(i).getString("alpha2Code"))) {
                                countryName = countries.getJSONObject(i).getString("name");
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    try {
                        // Sends the OneSignal id, the time-zone id and the country; any exception
                        // from the call is discarded.
                        quoteRepository.addDevice(new DashboardEmptyApiListener(DashboardActivity.this), playerId, "" + Calendar.getInstance().getTimeZone().getID(), countryName);
                    } catch (Exception e) {

                    }
                }
            }, 5000);
        }
    }

    /**
     * Requests a page of quotes for categoryId, using the number of quotes already loaded as the
     * offset. For example, with 10 loaded it sends "10", and after a category reset it sends "0".
     * On success, it appends each quote and a matching fragment and then refreshes the pager once.
     */
    public void loadQuotes() {
        isLoading = true;

        try {
            quoteRepository.fetchCategory(new RestCallback() {
                @Override
                public void onSuccess(JSONObject data) {
                    try {
                        // Only a type of exactly "sucess" is treated as success; any other value
                        // leaves isLoading true and adds nothing.
                        if (data.getString("type").equals("sucess")) {
                            JSONArray quoteArr = data.getJSONArray("quotes");

                            if (quoteArr.length() > 0) {
                                for (int i = 0; i < quoteArr.length(); i++) {
                                    // Each quote keeps its id and full JSON object and starts
                                    // unfavorited; a fragment for the same object is appended at
                                    // the same index.
                                    quotes.add(new QuoteItem(quoteArr.getJSONObject(i).getString("id"), quoteArr.getJSONObject(i), false));
                                    quoteFragments.add(QuoteFragment.newInstance(quoteArr.getJSONObject(i)));
                                }

                                // Notifies the adapter once, after the whole page is added,
                                // because getItemCount reads quoteFragments directly.
                                pagerAdapter.notifyDataSetChanged();
                                isLoading = false;
                            } else {
                                isLoading = true;
                            }
                        } else {
                            isLoading = true;
                        }
                        // The progress dialog is dismissed on every outcome, including the error
                        // and exception paths.
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    } catch (JSONException e) {
                        isLoading = true;
                        e.printStackTrace();
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onError(String error) {
                    isLoading = true;
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                }
            }, this.categoryId, "" + quotes.size());
        } catch (Exception e) {
            e.printStackTrace();
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Static variant called with an explicit activity. It fetches the next page through
     * fetchQuoteList with the current size as offset and does not pass categoryId. Handling of the
     * response is left to DashboardQuotesCallback.
     */
    public static void loadMoreQuotes(DashboardActivity activity) {
        activity.isLoading = true;
        try {
            activity.quoteRepository.fetchQuoteList(new DashboardQuotesCallback(activity), "" + activity.quotes.size());
        } catch (Exception e) {
            e.printStackTrace();
            if (activity.progressDialog != null) {
                activity.progressDialog.dismiss();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // Back closes the drawer if it is open; otherwise it finishes the activity.
        if (drawerView.isDrawerOpen(navigationView)) {
            drawerView.closeDrawer(Gravity.LEFT);
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Forwards the result to every attached fragment so the quote pages also receive it.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }

        // Result code 2 carrying a categoryId switches category. The lists are cleared before a
        // fresh adapter is attached, so the new adapter starts with zero items. categoryId is
        // assigned before loadQuotes because that method reads it, and the offset sent becomes
        // "0".
        if (resultCode == 2) {
            if (data.getStringExtra("categoryId") != null) {
                progressDialog = AppUtils.createProgressDialog(context);
                quotes.clear();
                quoteFragments.clear();
                // A new adapter, so the pager drops the fragments of the old list.
                pagerAdapter = new QuotePagerAdapter(DashboardActivity.this);
                quotePager.setAdapter(pagerAdapter);
                isLoading = false;

                this.categoryId = data.getStringExtra("categoryId");

                loadQuotes();
            }
        }
    }

    /**
     * Tints the favorite icon and stores the flag on the quote at the current pager position. It
     * needs quotes to hold at least currentItem + 1 entries.
     */
    public final void updateFavoriteIcon(boolean currentState) {

        if (currentState) {
            favoriteButton.setColorFilter(ContextCompat.getColor(context, R.color.theme));
            quotes.get(quotePager.getCurrentItem()).favorite = true;
        } else {
            favoriteButton.setColorFilter(ContextCompat.getColor(context, R.color.white_image));
            quotes.get(quotePager.getCurrentItem()).favorite = false;
        }
    }

    /**
     * updateMessage and updateFlag are not assigned in this class. If either is missing, the
     * exception from building the dialog is caught and no dialog appears. A flag of "1" gives a
     * dialog with only Update that cannot be cancelled; any other value adds a Cancel button.
     */
    public final void showUpdateDialog(){
        try{
            alertBuilder = new AlertDialog.Builder(context);
            alertBuilder.setTitle(context.getResources().getString(R.string.alert));
            alertBuilder.setMessage(updateMessage);

            if (updateFlag.equals("1")) {
                alertBuilder.setCancelable(false);
            } else {
                alertBuilder.setCancelable(true);
                alertBuilder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.cancel();
                    }
                });
            }
            // Update opens the store listing through AppUtils.
            alertBuilder.setPositiveButton("Update", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    AppUtils.openPlayStore(context);
                }
            });
            alertBuilder.create().show();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds a title-less, non-cancellable rating dialog, so it closes only through one of its two
     * buttons. APP_OPEN_COUNT is reset to "0" as soon as the dialog is built, before the user
     * chooses.
     */
    public static void showRateDialog(DashboardActivity activity) {
        final Dialog dialog = new Dialog(activity.context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_rate_dialog);

        TextView txtNotNow = dialog.findViewById(R.id.txt_not_now);
        TextView txtRateNow = dialog.findViewById(R.id.txt_rate_now);

        // The transparent window background lets the custom layout's own shape show instead of the
        // default dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        Prefs.putValue(activity.context, "APP_OPEN_COUNT", "0");

        txtNotNow.setOnClickListener(new ResetOpenCountListener(activity, dialog));

        txtRateNow.setOnClickListener(new RateNowClickListener(activity, dialog));

        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * adView is never assigned in this class, so each ad lifecycle call is guarded for null.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (adView != null) {
            adView.resume();
        }
        // Shows the update dialog on every resume while requiredVersion is known, differs from
        // "1.0.7" and updateFlag is "1". Leaving and returning to the activity therefore brings it
        // back.
        if (requiredVersion != null) {
            if (!requiredVersion.equals("1.0.7")) {
                if (updateFlag.equals("1")) {
                    showUpdateDialog();
                }
            }
        }
    }

    @Override
    public void onPause() {
        // The ad is paused before super.onPause and destroyed before super.onDestroy, while the
        // activity is still valid.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    /**
     * Dispatches on the identity of the clicked view. The edit, favorite and share branches run
     * only when their list is non-empty, so get(currentItem) has an element to read.
     */
    @Override
    public void onClick(View view) {

        QuoteFragment fragment;

        if (view == menuButton) {
            if (drawerView.isDrawerOpen(navigationView)) {
                AppUtils.applyHeaderStatusBar(DashboardActivity.this);
                drawerView.closeDrawer(Gravity.LEFT);
            } else {
                AppUtils.applyMenuStatusBar(DashboardActivity.this);
                // Open the left drawer with animation
                drawerView.openDrawer(Gravity.LEFT);
            }
        } else if (view == categoryButton) {
            // The counter restarts at 1 when missing or when interstitialAdSwitch is not "1". Otherwise it
            // is incremented, and only an exact match with categoryOpenCount fires. With a limit of 3
            // the ad request follows every third click, because the count resets to 0.
            if (Prefs.getValue(context, "CATEGORY_CLICK_COUNT") == null || !GlobalAppConfiguration.interstitialAdSwitch.equals("1")) {
                Prefs.putValue(context,"CATEGORY_CLICK_COUNT", 1);
            } else {
                Prefs.putValue(context,"CATEGORY_CLICK_COUNT", Integer.parseInt(Prefs.getValue(context, "CATEGORY_CLICK_COUNT").toString()) + 1);
                if (Integer.parseInt(Prefs.getValue(context, "CATEGORY_CLICK_COUNT").toString()) == GlobalAppConfiguration.categoryOpenCount) {
                    Prefs.putValue(context,"CATEGORY_CLICK_COUNT", 0);
                    // The loading HUD appears at once and the ad request is posted 2000 ms later;
                    // nothing in this method dismisses the HUD.
                    adLoadingDialog.show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    }, 2000);
                }
            }
            // The category screen opens on every click, whether or not an ad was requested; its
            // result returns through onActivityResult.
            Intent intent = new Intent(context, CategoryListActivity.class);
            startActivityForResult(intent, 2);
            overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else if (view == editButton && !quotes.isEmpty()) {
            if (Prefs.getValue(context, "EDIT_CLICK_COUNT") == null || !GlobalAppConfiguration.interstitialAdSwitch.equals("1")) {
                Prefs.putValue(context,"EDIT_CLICK_COUNT", 1);
            } else {
                Prefs.putValue(context, "EDIT_CLICK_COUNT", Integer.parseInt(Prefs.getValue(context, "EDIT_CLICK_COUNT").toString()) + 1);
                // Same counting scheme as the category button, but with editIconClickCount as the
                // threshold.
                if (Integer.parseInt(Prefs.getValue(context, "EDIT_CLICK_COUNT").toString()) == GlobalAppConfiguration.editIconClickCount) {
                    Prefs.putValue(context, "EDIT_CLICK_COUNT", 0);
                    adLoadingDialog.show();

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            interstitialAd.loadAd(new AdRequest.Builder().build());
                        }
                    }, 2000);
                }
            }
            Intent intent = new Intent(context, EditImageActivity.class);
            // Passes the current quote's JSON as a string extra named "data".
            intent.putExtra("data", quotes.get(quotePager.getCurrentItem()).json.toString());
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else if (view == favoriteButton && !quotes.isEmpty()) {
            // Toggles the favorite state of the current quote: it deletes the quote by id, or
            // stores its id with its JSON string. updateFavoriteIcon keeps the in-memory flag in
            // step with the database, so the next tap reverses the action.
            if (quotes.get(quotePager.getCurrentItem()).favorite) {
                favoriteStore.deleteQuote(quotes.get(quotePager.getCurrentItem()).id);
                updateFavoriteIcon(false);
                Toast.makeText(context, "Quote removed from favorite", Toast.LENGTH_SHORT).show();
            } else {
                favoriteStore.insertQuote(quotes.get(quotePager.getCurrentItem()).id, quotes.get(quotePager.getCurrentItem()).json.toString());
                updateFavoriteIcon(true);
                Toast.makeText(context, "Quote added in favorite", Toast.LENGTH_SHORT).show();
            }
        } else if (view == shareButton && !quoteFragments.isEmpty()) {
            // Uses the page at the same index in quoteFragments, which relies on that list staying
            // parallel to the pager.
            fragment = quoteFragments.get(quotePager.getCurrentItem());
            fragment.saveAndShareImage();
        }
    }

    /**
     * Clears the offsets and then gives every page _30sdp on the left and the right, so adjacent
     * pages are separated by twice that amount, with no vertical offset.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * Read when the decoration is constructed, so the decoration must be created after context
         * is assigned in onCreate.
         */
        public int spacing = (int) context.getResources().getDimension(R.dimen._30sdp);

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                                   RecyclerView.State state) {
            outRect.set(0, 0, 0, 0);

            outRect.left = outRect.right = spacing;
        }
    }

    /**
     * Returns the existing instances held in quoteFragments instead of creating new ones. The item
     * count follows that list, so the list must be changed before the adapter is notified or
     * replaced.
     */
    public class QuotePagerAdapter extends FragmentStateAdapter {
        public QuotePagerAdapter(FragmentActivity m) {
            super(m);
        }

        @Override
        public Fragment createFragment(int pos) {
            return quoteFragments.get(pos);
        }

        @Override
        public int getItemCount() {
            return quoteFragments.size();
        }
    }
}
