/*
 * Routes taps on DashboardActivity's navigation drawer list by comparing each item's title,
 * ignoring case, with string resources. Category opens CategoryListActivity for a result with a
 * slide animation, and ShareNow sends a plain-text share of the app name and its store page.
 * RateUs and Favorite hand off to AppUtils. Home, Facts, Proverbs, AboutUs and ContactUs have
 * empty branches. The drawer is closed after any tap.
 */
package app.quote.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;

import app.util.AppUtils;
import com.brinodex.qotivation.R;
import com.brinodex.qotivation.activity.CategoryListActivity;
import com.brinodex.qotivation.activity.DashboardActivity;
import com.brinodex.qotivation.activity.FavoriteActivity;

public class DashboardDrawerClickListener implements AdapterView.OnItemClickListener {
    public final DashboardActivity dashboard;

    public DashboardDrawerClickListener(DashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int i, long id)
        {
            // Matching is by displayed title, not by position i, so drawerItems may be reordered
            // freely. A title that matches no resource string only closes the drawer. The first
            // matching branch in this chain wins.
            if (dashboard.drawerItems.get(i).title.equalsIgnoreCase(dashboard.context.getString(R.string.Home))) {
            } else if (dashboard.drawerItems.get(i).title.equalsIgnoreCase(dashboard.context.getString(R.string.Category))) {

                Intent intent = new Intent(dashboard.context, CategoryListActivity.class);
                // Request code 2 identifies this launch when CategoryListActivity returns its
                // result to DashboardActivity.
                dashboard.startActivityForResult(intent, 2);
                // This is called right after the start call so that the slide animation applies to
                // this transition.
                dashboard.overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
            } else if (dashboard.drawerItems.get(i).title.equalsIgnoreCase(dashboard.context.getString(R.string.Facts))) {
            } else if (dashboard.drawerItems.get(i).title.equalsIgnoreCase(dashboard.context.getString(R.string.Proverbs))) {
            } else if (dashboard.drawerItems.get(i).title.equalsIgnoreCase(dashboard.context.getString(R.string.ShareNow))) {
                // The app name is read once and used for both the subject and the start of the
                // shared text.
                Context context = dashboard.context;
                String appName = context.getString(R.string.app_name);
                try {
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.app_name));
                    String text = appName + "\n";
                    // The shared text is the app name, a newline, and then the store page address
                    // built from this app's package name.
                    shareIntent.putExtra(Intent.EXTRA_TEXT,
                            text + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
                    context.startActivity(Intent.createChooser(shareIntent, "Share with.."));
                } catch (Exception e) {
                }
            } else if (dashboard.drawerItems.get(i).title.equalsIgnoreCase(dashboard.context.getString(R.string.RateUs))) {
                AppUtils.openPlayStore(dashboard.context);
            } else if (dashboard.drawerItems.get(i).title.equalsIgnoreCase(dashboard.context.getString(R.string.AboutUs))) {

            } else if (dashboard.drawerItems.get(i).title.equalsIgnoreCase(dashboard.context.getString(R.string.ContactUs))) {

            } else if (dashboard.drawerItems.get(i).title.equalsIgnoreCase(dashboard.context.getString(R.string.Favorite))) {
                // Favorite goes through AppUtils.startActivityWithSlide rather than a result
                // request, so no request code is involved.
                AppUtils.startActivityWithSlide(dashboard.context, FavoriteActivity.class);
            }
            // close the navigation drawer
            dashboard.drawerView.closeDrawer(Gravity.LEFT);
        }


}
