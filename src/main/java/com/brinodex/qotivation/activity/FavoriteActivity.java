/*
 * Loads every row of the local quote table as a favourite and shows each one as a page in a
 * horizontally scrolling ViewPager2, with spacing between pages and a page transformer. The quotes
 * and fragments lists run in parallel, and the adapter reads fragments directly, so both lists
 * must keep the same length and order. Edit, share and remove all act on the entry at the pager's
 * current item. Removing a favourite deletes its database row, drops the entry from both lists and
 * installs a fresh adapter. The banner ad follows the activity's resume, pause and destroy calls,
 * and an interstitial ad and a progress dialog are set up and handed to a listener.
 */
package com.brinodex.qotivation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.gms.ads.AdView;
import com.brinodex.qotivation.R;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.database.QuoteDatabase;
import app.quote.fragment.QuoteFragment;
import app.quote.listeners.BaseScreenHolder;
import app.quote.listeners.FavoriteAdListener;
import app.quote.listeners.FavoritePageListener;
import app.quote.listeners.FavoritePageTransformer;
import app.quote.core.model.QuoteItem;
import app.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Displays a list of user-favorited quotes and handles bookmark/edit/share actions.
 */
public class FavoriteActivity extends BaseScreenHolder implements View.OnClickListener {

    /**
     * Replaced by a new instance each time a favourite is removed, so do not keep references to an
     * old one.
     */
    public FavoritePagerAdapter pagerAdapter;
    public Context context;
    public QuoteDatabase dbHelper;
    public ViewPager2 viewPager;

    /**
     * Indexed by the pager position; entry i belongs to fragments entry i.
     */
    public ArrayList<QuoteItem> quotes = new ArrayList<QuoteItem>();
    /**
     * Built once in onCreate from quotes, so a change to quotes must be mirrored here at the same
     * index.
     */
    public ArrayList<QuoteFragment> fragments = new ArrayList<QuoteFragment>();

    public ImageView backButton, bookmarkButton, editButton, shareButton;
    public InterstitialAd interstitialAd;
    public AdView adView;
    public LinearLayout noFavoritesLayout;
    public KProgressHUD adLoadingDialog;

    // --------------------------------------------------
    // Lifecycle Methods
    // --------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_favorite);

        context = this;

        AppUtils.applyHeaderStatusBar(this);

        // Initialize database helper
        dbHelper = new QuoteDatabase(context);


        // Initialize UI elements
        viewPager = findViewById(R.id.viewPager);
        backButton = findViewById(R.id.imgv_back);
        editButton = findViewById(R.id.imgv_edit);
        bookmarkButton = findViewById(R.id.imgv_bookmark);
        shareButton = findViewById(R.id.imgv_share);
        noFavoritesLayout = findViewById(R.id.ll_no_fav);

        // Load banner ad if enabled
        if (GlobalAppConfiguration.bannerAdSwitch.equals("1")) {
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
        }

        // Load favorite quotes from local database
        ArrayList<QuoteItem> list = new ArrayList<>();
        // The handle is stored on the helper's own field as well as in the local variable used for
        // the query.
        SQLiteDatabase database = dbHelper.database = dbHelper.getReadableDatabase();
        // Every row in tbl_quote is loaded as a favorite, hence the true flag; q_detail must
        // hold JSON object text. The cursor is closed however the loop ends.
        try (Cursor cursor = database.rawQuery("select * from tbl_quote", null)) {
            while (cursor.moveToNext()) {
                // A missing column (index -1) or q_detail text that is not a JSON object throws
                // and ends the loop, so rows after a bad one are never read.
                list.add(new QuoteItem(cursor.getString(cursor.getColumnIndex("quote_id")),
                        new JSONObject(cursor.getString(cursor.getColumnIndex("q_detail"))), true));
            }
        } catch (Exception e) {
            // Keep whatever rows were read before the failure
        }
        // The field is filled only after the whole query has run, so it holds exactly the rows
        // read before any failure.
        quotes.addAll(list);

        // Create fragment instances for each quote
        for (int i = 0; i < quotes.size(); i++) {
            // Each fragment gets the same JSON object as the quote at the same index, which keeps
            // the two lists aligned.
            fragments.add(QuoteFragment.newInstance(quotes.get(i).json));
        }

        // Set up ViewPager2 with adapter and transformers
        pagerAdapter = new FavoritePagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side of the current page created, so the transformer has
        // neighbours to lay out.
        viewPager.setOffscreenPageLimit(5);

        // The transformer gets the sum of both dimensions in pixels; for example, 50 px plus 60 px
        // gives 110.
        int spacing = (int) getResources().getDimension(R.dimen._25sdp)
                + (int) getResources().getDimension(R.dimen._30sdp);
        viewPager.setPageTransformer(new FavoritePageTransformer(this, spacing));
        // The decoration adds the _30sdp value to the left and right of every page, so two
        // neighbours end up twice that apart.
        viewPager.addItemDecoration(new ItemSpacingDecoration());

        viewPager.registerOnPageChangeCallback(new FavoritePageListener(this));


        // Must run after the lists are filled, because it checks whether quotes is empty.
        updateEmptyState();

        // Initialize interstitial ad
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(context.getString(R.string.indust_id));

        // Initialize progress dialog
        adLoadingDialog = new KProgressHUD(context);
        adLoadingDialog.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE);
        adLoadingDialog.setDimAmount(0.6f);
        adLoadingDialog.setLabel("Showing Ad...");

        // The listener receives this activity, so it can reach the ad and the progress dialog
        // through the public fields.
        interstitialAd.setAdListener(new FavoriteAdListener(this));

        // Set click listeners
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        bookmarkButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resume ad if applicable
        if (adView != null) {
            adView.resume();
        }
    }

    // --------------------------------------------------
    // Click Listeners
    // --------------------------------------------------

    @Override
    public void onClick(View clickedView) {
        // Matches by reference against the views stored in onCreate.
        if (clickedView == backButton) {
            onBackPressed();

        } else if (clickedView == editButton) {
            // Launch quote editor with current quote
            Intent editIntent = new Intent(context, EditImageActivity.class);
            // The quote's JSON goes to the editor as text under the "data" extra.
            editIntent.putExtra("data", quotes.get(viewPager.getCurrentItem()).json.toString());
            context.startActivity(editIntent);
            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);

        } else if (clickedView == bookmarkButton) {
            // Remove current quote from favorites
            dbHelper.deleteQuote(quotes.get(viewPager.getCurrentItem()).id);
            // Runs before the lists shrink, so it clears the flag on the quote that is being
            // removed.
            updateBookmark(false);

            Toast.makeText(context, "Quote removed from favorite", Toast.LENGTH_SHORT).show();

            // Removes by int position, and both lists use the same position, so they stay aligned;
            // for example, removing index 2 from five entries leaves four in each list.
            quotes.remove(viewPager.getCurrentItem());
            fragments.remove(viewPager.getCurrentItem());

            // A new adapter makes the pager rebuild its pages from the shortened fragments list.
            pagerAdapter = new FavoritePagerAdapter(this);
            viewPager.setAdapter(pagerAdapter);
            // When the last favourite has been removed, this shows the empty message and hides the
            // action buttons.
            updateEmptyState();

        } else if (clickedView == shareButton) {
            // Share quote as image
            fragments.get(viewPager.getCurrentItem()).saveAndShareImage();
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils.finishWithSlideLeft(context);
    }

    @Override
    public void onDestroy() {
        // Clean up ad lifecycle
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pause ad when activity is not visible
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    // --------------------------------------------------
    // Internal Adapter & Helpers
    // --------------------------------------------------

    /**
     * ViewPager2 adapter that displays QuoteFragment instances for each favorite quote.
     */
    public class FavoritePagerAdapter extends FragmentStateAdapter {

        /**
         * Holds no data of its own; it reads the outer fragments list every time it is asked.
         */
        public FavoritePagerAdapter(FragmentActivity activity) {
            super(activity);
        }

        @Override
        public int getItemCount() {
            return fragments.size();
        }

        @Override
        public Fragment createFragment(int position) {
            // Returns the prebuilt fragment at that position rather than creating a new one.
            return fragments.get(position);
        }
    }

    /**
     * Adds consistent horizontal spacing between pager items.
     */
    public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {

        /**
         * Read in pixels once, when the decoration is created; both the left and right offset use
         * it.
         */
        public int spacing = (int) getResources().getDimension(R.dimen._30sdp);

        public ItemSpacingDecoration() {
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Clears every side first so that top and bottom stay at zero.
            outRect.set(0, 0, 0, 0);
            outRect.left = outRect.right = spacing;
        }
    }

    /**
     * Updates the bookmark icon color based on favorite status.
     */
    public final void updateBookmark(boolean favorite) {
        // Expects quotes to be non-empty, because it writes to the entry at the current pager
        // position. The icon is tinted with the theme colour when the quote is a favourite and
        // white otherwise.
        if (favorite) {
            bookmarkButton.setColorFilter(context.getResources().getColor(R.color.theme));
            quotes.get(viewPager.getCurrentItem()).favorite = true;
        } else {
            bookmarkButton.setColorFilter(context.getResources().getColor(R.color.white_image));
            quotes.get(viewPager.getCurrentItem()).favorite = false;
        }
    }

    /**
     * Shows or hides a message when no quotes are saved.
     */
    public final void updateEmptyState() {
        // An empty list shows the no-favourites layout and hides the bookmark, edit and share
        // buttons. Otherwise it hides the layout and shows the buttons.
        if (quotes.size() == 0) {
            noFavoritesLayout.setVisibility(View.VISIBLE);
            bookmarkButton.setVisibility(View.INVISIBLE);
            editButton.setVisibility(View.INVISIBLE);
            shareButton.setVisibility(View.INVISIBLE);
        } else {
            noFavoritesLayout.setVisibility(View.GONE);
            bookmarkButton.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.VISIBLE);
            shareButton.setVisibility(View.VISIBLE);
        }
    }
}
