/*
 * onUpdate first makes sure the shared base URL is known, reading it from the database while it is
 * still empty. fetchQuote then asks for a quote and pushes one RemoteViews to every widget id it
 * was given. The database listener stays registered, so each later change of the stored value
 * fetches again and refreshes the same widget ids.
 */
package com.brinodex.qotivation.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.widget.RemoteViews;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.brinodex.qotivation.R;
import com.brinodex.qotivation.global.GlobalAppConfiguration;

import org.json.JSONException;
import org.json.JSONObject;

import app.rest.RestApiClient;
import app.rest.RestCallback;

/**
 * Home-screen widget: each update fetches one quote from the widget quote endpoint and shows its
 * text and author on every placed widget. Reads "mainUrl" first when no screen has read it yet.
 */
public class BroadcastWidget extends AppWidgetProvider {

    @Override
    public void onUpdate(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        // An empty mainUrl means nothing in this process has read it yet.
        if (GlobalAppConfiguration.mainUrl.equals("")) {
            FirebaseDatabase.getInstance().getReference().child("mainUrl").addValueEventListener(new ValueEventListener() {
                @Override
                public void onCancelled(DatabaseError error) {
                }

                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    // Stored for the whole process before the fetch, since the request depends on
                    // it.
                    GlobalAppConfiguration.mainUrl = snapshot.getValue().toString();
                    fetchQuote(context, appWidgetManager, appWidgetIds);
                }
            });
        } else {
            fetchQuote(context, appWidgetManager, appWidgetIds);
        }
    }

    public void fetchQuote(final Context context, final AppWidgetManager appWidgetManager, final int[] appWidgetIds) {
        new RestApiClient(context).fetchWidgetQuote(new RestCallback() {
            @Override
            public void onSuccess(JSONObject response) {
                try {
                    // Any other type leaves the widgets as they were.
                    if (response.getString("type").equals("sucess")) {
                        // Only the first quote of the array is shown.
                        JSONObject quote = response.getJSONArray("quotes").getJSONObject(0);
                        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.broadcast_widget);
                        // Same key order as the quote pages: quote, then fact, then proverb; with
                        // none of them the view keeps the layout's text.
                        if (quote.has("quote"))
                            views.setTextViewText(R.id.txt_widget_quote, quote.getString("quote"));
                        else if (quote.has("fact"))
                            views.setTextViewText(R.id.txt_widget_quote, quote.getString("fact"));
                        else if (quote.has("proverb"))
                            views.setTextViewText(R.id.txt_widget_quote, quote.getString("proverb"));
                        // A missing authorname throws before any widget is updated, so nothing
                        // changes.
                        views.setTextViewText(R.id.txt_widget_author, quote.getString("authorname"));
                        for (int appWidgetId : appWidgetIds) {
                            // The same views object goes to each id, so every placed widget shows
                            // the same quote.
                            appWidgetManager.updateAppWidget(appWidgetId, views);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(String error) {
            }
        });
    }
}
