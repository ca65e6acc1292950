package com.brinodex.qotivation.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.brinodex.qotivation.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.database.QuoteDatabase;
import app.quote.fragment.QuoteFragment;
import app.quote.listeners.BaseScreenHolder;
import app.quote.core.model.QuoteItem;
import app.rest.RestApiClient;
import app.util.AppUtils;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Displays a single quote screen when redirected from a notification click.
 */
public class NotificationRedirectionActivity extends BaseScreenHolder implements View.OnClickListener {

    public RedirectionPagerAdapter pagerAdapter; // Adapter that shows a single fragment
    public Context context;                      // Screen context
    public ImageLoader imageLoader;
    public QuoteDatabase dbHelper;               // Local DB for bookmarks

    public ViewPager2 viewPager;                 // Pager host for the fragment

    /**
     * Both lists hold at most one entry, and the current pager position indexes both.
     */
    public ArrayList<QuoteItem> quotes = new ArrayList<>();       // Single quote item
    public ArrayList<QuoteFragment> fragments = new ArrayList<>(); // Single fragment instance
    public JSONObject quoteJson;                                   // Quote payload from intent

    public ImageView backButton, bookmarkButton, shareButton, editButton; // Action buttons

    // --------------------------------------------------
    // Lifecycle Methods
    // --------------------------------------------------

    /**
     * Loads layout, sets up shared services and database, and renders the quote.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_redirection);

        context = this;

        AppUtils.applyHeaderStatusBar(this);

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));
        new RestApiClient(context);

        dbHelper = new QuoteDatabase(context);
        backButton = findViewById(R.id.imgv_back);


        viewPager = findViewById(R.id.viewPager);
        editButton = findViewById(R.id.imgv_edit);
        bookmarkButton = findViewById(R.id.imgv_bookmark);
        shareButton = findViewById(R.id.imgv_share);

        // If the "data" extra is missing, is not JSON or lacks "id", the catch below runs: the
        // lists stay empty and no adapter is set.
        try {
            // Read quote payload from intent
            String redirectData = getIntent().getStringExtra("data");
            quoteJson = new JSONObject(redirectData);

            // Cache quote item and build the fragment
            quotes.add(new QuoteItem(quoteJson.getString("id"), quoteJson, false));
            fragments.add(QuoteFragment.newInstance(quoteJson));

            // Set adapter to show the single fragment
            pagerAdapter = new RedirectionPagerAdapter(this);
            viewPager.setAdapter(pagerAdapter);
            // A quote already stored as a favourite shows as one
            updateBookmark(dbHelper.hasQuote(quoteJson.getString("id")));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Click listeners
        backButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        bookmarkButton.setOnClickListener(this);
    }

    // --------------------------------------------------
    // Click Listeners
    // --------------------------------------------------

    /**
     * Handles navigation, edit, favorite toggle, and share actions.
     */
    @Override
    public void onClick(View clickedView) {
        if (clickedView == backButton) {
            onBackPressed();
        } else if (clickedView == editButton) {
            Intent editIntent = new Intent(context, EditImageActivity.class);
            editIntent.putExtra("data", quotes.get(viewPager.getCurrentItem()).json.toString());
            context.startActivity(editIntent);
            ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
        } else if (clickedView == bookmarkButton) {
            // Toggle bookmark state for the current quote
            if (quotes.get(viewPager.getCurrentItem()).favorite) {
                dbHelper.deleteQuote(quotes.get(viewPager.getCurrentItem()).id);
                updateBookmark(false);
                Toast.makeText(context, "Quote removed from favorite", Toast.LENGTH_SHORT).show();
            } else {
                // Stores the quote id with the full JSON text of the quote.
                dbHelper.insertQuote(
                        quotes.get(viewPager.getCurrentItem()).id,
                        quotes.get(viewPager.getCurrentItem()).json.toString()
                );
                // Called after the database write, so the icon and flag change only once the
                // insert call has returned.
                updateBookmark(true);
                Toast.makeText(context, "Quote added in favorite", Toast.LENGTH_SHORT).show();
            }
        } else if (clickedView == shareButton) {
            // Share current fragment (image)
            fragments.get(viewPager.getCurrentItem()).saveAndShareImage();
        }
    }

    // --------------------------------------------------
    // Lifecycle Helpers
    // --------------------------------------------------

    /**
     * Navigates to the dashboard and closes this screen.
     */
    @Override
    public void onBackPressed() {
        // Back always opens the dashboard instead of returning to whatever launched this screen.
        Intent intent = new Intent(context, DashboardActivity.class);
        startActivity(intent);
        finish();
        overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    // --------------------------------------------------
    // Internal Adapter & Helpers
    // --------------------------------------------------

    /**
     * Simple pager adapter that renders a single QuoteFragment.
     */
    public class RedirectionPagerAdapter extends FragmentStateAdapter {

        public RedirectionPagerAdapter(FragmentActivity fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getItemCount() {
            return fragments.size(); // At most one quote on this screen
        }

        @Override
        public Fragment createFragment(int position) {
            return fragments.get(position);
        }
    }

    /**
     * Toggles bookmark icon color and updates current favorite flag.
     */
    public final void updateBookmark(boolean favorite) {
        if (favorite) {
            bookmarkButton.setColorFilter(context.getResources().getColor(R.color.theme));
            quotes.get(viewPager.getCurrentItem()).favorite = true;
        } else {
            bookmarkButton.setColorFilter(context.getResources().getColor(R.color.white_image));
            quotes.get(viewPager.getCurrentItem()).favorite = false;
        }
    }
}
