/*
 * Stateless static helpers, each taking the Context or Activity it acts on. The navigation and
 * permission-request helpers cast the Context to Activity, so they throw ClassCastException when
 * given any other Context. The storage check and request share STORAGE_PERMISSIONS and
 * STORAGE_PERMISSION_REQUEST, and the request code comes back in the caller's permission result.
 */
package app.util;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinodex.qotivation.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Helpers shared by the screens: status bar colours, network check, dialogs, slide transitions,
 * storage permission, store page, list orientation and image-loader options.
 */
public class AppUtils {
    /**
     * The request code passed to requestPermissions; the result callback receives it back, which
     * tells this request apart from others.
     */
    public static final int STORAGE_PERMISSION_REQUEST = 120;
    /**
     * Both must be granted for hasStoragePermissions to return true.
     */
    public static final String[] STORAGE_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** Plain screens: the status bar takes the theme colour. */
    public static void applyStatusBarColor(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.theme));
    }

    /** Screens with the dark header: the status bar matches the header. */
    public static void applyHeaderStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.black_background));
    }

    /** While the drawer menu is open: the status bar matches the menu. */
    public static void applyMenuStatusBar(Activity activity) {
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.white_background));
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service counts as offline, and because isConnected is checked, a network that
        // is still connecting counts as offline too.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void showErrorDialog(String message, Context context) {
        // The dialog cannot be cancelled, so only OK closes it; OK has no listener and just
        // dismisses.
        new AlertDialog.Builder(context)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public static void startActivityWithSlide(Context context, Class<?> target) {
        // The transition override must follow startActivity to apply to this change of screen.
        context.startActivity(new Intent(context, target));
        ((Activity) context).overridePendingTransition(R.anim.slide_right_in, R.anim.slide_right_out);
    }

    public static void finishWithSlideLeft(Context context) {
        ((Activity) context).finish();
        ((Activity) context).overridePendingTransition(R.anim.slide_left_in, R.anim.slide_left_out);
    }

    /** Shows a spinner that cannot be cancelled; the caller dismisses it. */
    public static ProgressDialog createProgressDialog(Context context) {
        // The dialog is already showing when it is returned.
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait...");
        dialog.setCancelable(false);
        dialog.show();
        return dialog;
    }

    public static boolean hasStoragePermissions(Context context) {
        // Returns at the first permission that is not granted; true only when every entry is
        // granted.
        for (String permission : STORAGE_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** Asks for the storage permissions when they are not granted yet. */
    public static void checkStoragePermissions(Context context) {
        if (!hasStoragePermissions(context)) {
            // Asks for both permissions together, even if one is already granted; the answer
            // arrives later, outside this method.
            ActivityCompat.requestPermissions((Activity) context, STORAGE_PERMISSIONS, STORAGE_PERMISSION_REQUEST);
        }
    }

    /** Opens this app's store page, in the store app or else in the browser. */
    public static void openPlayStore(Context context) {
        String packageName = context.getPackageName();
        try {
            // The market scheme opens the store app; with none installed, startActivity throws
            // ActivityNotFoundException and the web page is opened instead.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    public static void setRecyclerOrientation(Context context, RecyclerView recyclerView, boolean horizontal) {
        // Makes a new LinearLayoutManager on each call; false keeps the items in normal, not
        // reversed, order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context,
                horizontal ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL, false));
    }

    /** Background pictures: cached in memory and on disk, decoded as ARGB_8888. */
    public static DisplayImageOptions createImageOptions() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888)
                .build();
    }

    public static class PathUtils {
        /** The file path of a picked file or media content URI, or null when it has none. */
        public static String getFilePath(Context context, Uri uri) {
            // file URIs already carry their path; any other URI is looked up in the media store's
            // DATA column.
            if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
                return uri.getPath();
            }
            String[] projection = {MediaStore.Images.Media.DATA};
            // try-with-resources closes the cursor; a null cursor or an empty result falls through
            // to null.
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws if the provider does not expose DATA.
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            }
            return null;
        }
    }
}
