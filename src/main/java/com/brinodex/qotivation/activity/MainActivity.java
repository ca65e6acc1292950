package com.brinodex.qotivation.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.brinodex.qotivation.R;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.quote.listeners.BaseScreenHolder;
import app.quote.listeners.CategoryListCallback;
import app.quote.listeners.MainFontListCallback;
import app.quote.listeners.MainPurchaseListener;
import app.rest.RestApiClient;
import app.util.AppUtils;

/**
 * Main launcher screen that lets users create a quote or view the list.
 */
public class MainActivity extends BaseScreenHolder implements View.OnClickListener {

    public Context context;                  // Screen context
    public ImageLoader imageLoader;
    public RestApiClient apiClient;          // API client

    public TextView quoteListButton;         // Button to open quote list
    public TextView createQuoteButton;       // Button to create a quote

    // --------------------------------------------------
    // Lifecycle Methods
    // --------------------------------------------------

    /**
     * Loads layout, initializes shared services, and sets up views.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        context = this;

        AppUtils.applyStatusBarColor(this);

        imageLoader = ImageLoader.getInstance();
        imageLoader.init(ImageLoaderConfiguration.createDefault(context));

        apiClient = new RestApiClient(context); // Initialize API client



        quoteListButton = findViewById(R.id.txt_quote_list);
        createQuoteButton = findViewById(R.id.txt_create_quote);

        // Only read the main URL if network is available
        if (AppUtils.isNetworkAvailable(context)) {
            // The base URL is requested only when online; offline, the listener is never
            // registered and an error dialog shows instead.
            FirebaseDatabase.getInstance().getReference().child("mainUrl").addValueEventListener(new MainPurchaseListener(this)); // Fetch base url
        } else {
            AppUtils.showErrorDialog(context.getString(R.string.network), context); // Show no-network dialog
        }

        // Button listeners
        quoteListButton.setOnClickListener(this);
        createQuoteButton.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Handles button clicks and opens the correct screen.
     */
    @Override
    public void onClick(View clickedView) {
        if (clickedView == quoteListButton) {
            AppUtils.startActivityWithSlide(context, DashboardActivity.class);
            // Finished after starting the next screen, so Back from there does not return here.
            finish();
        } else if (clickedView == createQuoteButton) {
            AppUtils.startActivityWithSlide(context, CreateQuoteActivity.class);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        AppUtils.finishWithSlideLeft(context);
    }

    // --------------------------------------------------
    // Helper Methods
    // --------------------------------------------------

    /**
     * Requests image categories and shapes from the API client.
     */
    public void fetchImageCategoriesAndShapes() {
        // Each request has its own try, so a failure starting the category request still lets the
        // shape request go out.
        try {
            apiClient.fetchImageCategoryListing(new CategoryListCallback(this)); // Fetch categories
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            apiClient.fetchShapes(new MainFontListCallback(this)); // Fetch shapes
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
