/*
 * newInstance stores the quote JSON as text in the fragment arguments, and onCreateView parses it
 * back to fill the inflated page's text, author, alignment and background. saveAndShareImage later
 * draws that same view into a bitmap, so it must run only after the view is created and laid out.
 * The parsed object stays in dataJson while the fragment lives.
 */
package app.quote.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brinodex.qotivation.R;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import app.util.AppUtils;

/**
 * One page of the quote pagers: shows a quote's JSON as the editor reads it (text from "quote",
 * "fact" or "proverb", "authorname", "alignment", background "image" or "color"), and shares the
 * page as a PNG picture.
 */
public class QuoteFragment extends Fragment {

    /**
     * Set in onCreateView; it stays null until the view is first created, or when the stored text
     * does not parse.
     */
    public JSONObject dataJson;

    public static QuoteFragment newInstance(JSONObject data) {
        QuoteFragment fragment = new QuoteFragment();
        Bundle args = new Bundle();
        // Stored as text because a Bundle cannot hold a JSONObject; onCreateView parses it again.
        args.putString("data", data.toString());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_quote, container, false);
        ImageView backgroundView = view.findViewById(R.id.imgv_background);
        View blackLayerView = view.findViewById(R.id.view_black_layer);
        LinearLayout quoteContainer = view.findViewById(R.id.ll_quote);
        TextView quoteText = view.findViewById(R.id.txt_quote);
        TextView authorText = view.findViewById(R.id.txt_author);

        try {
            dataJson = new JSONObject(getArguments().getString("data"));
            // The text keys are tried in order: quote, then fact, then proverb; with none of them
            // the text view keeps its layout default.
            if (dataJson.has("quote"))
                quoteText.setText(dataJson.getString("quote"));
            else if (dataJson.has("fact"))
                quoteText.setText(dataJson.getString("fact"));
            else if (dataJson.has("proverb"))
                quoteText.setText(dataJson.getString("proverb"));

            // getString throws when the key is missing, which skips every later step, so a quote
            // without authorname gets no alignment or background.
            authorText.setText(dataJson.getString("authorname"));
            String alignment = dataJson.getString("alignment");
            // Any other alignment value keeps the layout's gravity.
            if (alignment.equalsIgnoreCase("left")) {
                quoteContainer.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
                quoteText.setGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL);
            } else if (alignment.equalsIgnoreCase("center")) {
                quoteContainer.setGravity(Gravity.CENTER);
                quoteText.setGravity(Gravity.CENTER);
            } else if (alignment.equalsIgnoreCase("right")) {
                quoteContainer.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
                quoteText.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }

            // A non-empty image is loaded behind the darkening layer; an empty one means a page in
            // a plain colour.
            if (!dataJson.getString("image").equals("")) {
                ImageLoader.getInstance().displayImage(dataJson.getString("image"), backgroundView, AppUtils.createImageOptions());
                blackLayerView.setBackgroundColor(getResources().getColor(R.color.image_black_layer));
            } else {
                try {
                    // parseColor throws on an unknown colour, and getString throws when color is
                    // missing; both fall back to the black background.
                    blackLayerView.setBackgroundColor(Color.parseColor(dataJson.getString("color")));
                } catch (Exception e) {
                    blackLayerView.setBackgroundColor(getResources().getColor(R.color.black_background));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * Draws the page into a bitmap, saves it as a PNG file in the app's "Quotes" folder and opens
     * the share chooser with it.
     */
    public void saveAndShareImage() {
        Context context = requireContext();
        View view = getView();
        // Captures the page at its laid-out size; getView is null before the view exists, and
        // createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));

        // The app-specific external folder needs no permission; the cache folder is used when that
        // storage is not available.
        File baseDir = context.getExternalFilesDir(null);
        if (baseDir == null) {
            baseDir = context.getCacheDir();
        }
        File folder = new File(baseDir, "Quotes");
        folder.mkdirs();
        // The time in milliseconds gives each share a new file name.
        File file = new File(folder, "quote_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write returns before sharing, so no chooser opens for a missing file.
            return;
        }

        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        startActivity(Intent.createChooser(shareIntent, "Share with.."));
    }
}
