/*
 * Builds the list from the shared category list at once, then shows a progress dialog and asks the
 * API for the categories, with CategoryLoadCallback receiving the answer. Row taps go to
 * CategoryItemClickListener. Both the back button and system back leave through
 * finishWithSlideLeft.
 */
package com.brinodex.qotivation.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.brinodex.qotivation.R;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import app.editor.adapter.CategoryAdapter;
import app.quote.listeners.BaseScreenHolder;
import app.quote.listeners.CategoryItemClickListener;
import app.quote.listeners.CategoryLoadCallback;
import app.rest.RestApiClient;
import app.util.AppUtils;

/**
 * Lists the quote categories with their icons (GlobalAppConfiguration.quoteCategories, loaded from the
 * API). A pick returns result 2 with "categoryId" to the feed; back returns nothing.
 */
public class CategoryListActivity extends BaseScreenHolder implements View.OnClickListener {

    public Context context;
    public ProgressDialog progressDialog;
    public CategoryAdapter categoryAdapter;
    public ListView categoryList;
    public ImageView backButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_list);

        // Kept so that helpers and listeners get this activity as their Context.
        context = this;

        AppUtils.applyHeaderStatusBar(this);

        categoryList = findViewById(R.id.lst_category);
        backButton = findViewById(R.id.imgv_back);

        // The adapter starts from the shared list as it stands before the fetch returns.
        categoryAdapter = new CategoryAdapter(context, GlobalAppConfiguration.quoteCategories, this);
        categoryList.setAdapter(categoryAdapter);
        categoryList.setOnItemClickListener(new CategoryItemClickListener(this));
        backButton.setOnClickListener(this);

        // The dialog cannot be cancelled; it is shown before the request and is not dismissed
        // anywhere in this class.
        progressDialog = AppUtils.createProgressDialog(context);
        new RestApiClient(context).fetchCategoryListing(new CategoryLoadCallback(this));
    }

    @Override
    public void onClick(View clickedView) {
        if (clickedView == backButton) {
            onBackPressed();
        }
    }

    @Override
    public void onBackPressed() {
        // The slide-left exit replaces the default back handling.
        AppUtils.finishWithSlideLeft(context);
    }
}
