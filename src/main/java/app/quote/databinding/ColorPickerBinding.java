package app.quote.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import codes.side.andcolorpicker.alpha.HSLAlphaColorPickerSeekBar;
import codes.side.andcolorpicker.hsl.HSLColorPickerSeekBar;

import com.google.android.material.tabs.TabLayout;
import com.brinodex.qotivation.widget.AutoResizeTextView;

/**
 * Holds one final reference per bound view, each assigned exactly once in the constructor and
 * never reassigned.
 */
public abstract class ColorPickerBinding extends ViewDataBinding {
    /**
     * Field order mirrors the constructor's parameter order rather than grouping fields by type or
     * number, so keep both lists aligned when adding a view.
     */
    public final HSLAlphaColorPickerSeekBar alphaPicker1;

    public final HSLAlphaColorPickerSeekBar alphaPicker2;

    public final HSLAlphaColorPickerSeekBar alphaPicker3;

    public final HSLColorPickerSeekBar hslPicker1;

    public final HSLColorPickerSeekBar hslPicker2;

    public final HSLColorPickerSeekBar hslPicker3;

    public final HSLColorPickerSeekBar hslPicker4;

    public final HSLColorPickerSeekBar hslPicker5;

    public final HSLColorPickerSeekBar hslPicker6;

    public final HSLColorPickerSeekBar hslPicker7;

    public final HSLColorPickerSeekBar hslPicker8;

    public final HSLColorPickerSeekBar hslPicker9;

    public final HSLColorPickerSeekBar hslPicker10;

    /**
     * alphaPicker4 sits between hslPicker10 and hslPicker11, apart from the other alpha pickers,
     * and its parameter slot is in the same place.
     */
    public final HSLAlphaColorPickerSeekBar alphaPicker4;

    public final HSLColorPickerSeekBar hslPicker11;

    public final HSLColorPickerSeekBar hslPicker12;

    public final FrameLayout frameLayout1;

    public final ImageView imageView1;

    public final ImageView imageView2;

    public final ImageView imageView3;

    public final ImageView imageView4;

    public final ImageView imageView5;

    public final ImageView imageView6;

    public final ImageView imageView7;

    public final ImageView imageView8;

    public final ImageView imageView9;

    public final ImageView imageView10;

    public final ImageView imageView11;

    public final ImageView imageView12;

    public final ImageView imageView13;

    public final ImageView imageView14;

    public final ImageView imageView15;

    public final LinearLayout linearLayout1;

    public final LinearLayout linearLayout2;

    public final LinearLayout linearLayout3;

    public final LinearLayout linearLayout4;

    public final LinearLayout linearLayout5;

    public final LinearLayout linearLayout6;

    public final LinearLayout linearLayout7;

    public final LinearLayout linearLayout8;

    /**
     * frameLayout2 and frameLayout3 sit between linearLayout8 and linearLayout9 in both
     * declaration and parameter order, away from frameLayout1.
     */
    public final FrameLayout frameLayout2;

    public final FrameLayout frameLayout3;

    public final LinearLayout linearLayout9;

    public final LinearLayout linearLayout10;

    public final LinearLayout linearLayout11;

    public final LinearLayout linearLayout12;

    public final LinearLayout linearLayout13;

    public final LinearLayout linearLayout14;

    public final LinearLayout linearLayout15;

    public final RelativeLayout relativeLayout1;

    public final RelativeLayout relativeLayout2;

    public final RecyclerView recyclerView1;

    public final RecyclerView recyclerView2;

    public final RecyclerView recyclerView3;

    public final RecyclerView recyclerView4;

    public final RecyclerView recyclerView5;

    public final SeekBar seekBar1;

    public final SeekBar seekBar2;

    public final SeekBar seekBar3;

    public final SeekBar seekBar4;

    public final SeekBar seekBar5;

    public final SeekBar seekBar6;

    public final SeekBar seekBar7;

    public final SeekBar seekBar8;

    public final SeekBar seekBar9;

    public final SeekBar seekBar10;

    /**
     * These two slots require AppCompatSeekBar, so a plain SeekBar cannot be passed here, while an
     * AppCompatSeekBar would still fit any SeekBar slot above.
     */
    public final AppCompatSeekBar appSeekBar1;

    public final AppCompatSeekBar appSeekBar2;

    public final TabLayout tabLayout1;

    public final TabLayout tabLayout2;

    public final TabLayout tabLayout3;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    /**
     * autoResizeTextView1 falls between textView3 and textView4, and autoResizeTextView2 comes
     * after textView6, so numbering alone does not give the argument order.
     */
    public final AutoResizeTextView autoResizeTextView1;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final AutoResizeTextView autoResizeTextView2;

    /**
     * view1 to view3 are typed only as View, so the constructor accepts any view type in these
     * three slots.
     */
    public final View view1;

    public final View view2;

    public final View view3;

    /**
     * Arguments are positional: callers must pass views in exactly this order. Swapping two views
     * of the same type still compiles but binds the wrong view to the field, so reorder parameters
     * and call sites together. _bindingComponent, _root and _localFieldCount go straight to
     * ViewDataBinding.
     */
    public ColorPickerBinding(Object _bindingComponent, View _root, int _localFieldCount, HSLAlphaColorPickerSeekBar alphaPicker1, HSLAlphaColorPickerSeekBar alphaPicker2, HSLAlphaColorPickerSeekBar alphaPicker3, HSLColorPickerSeekBar hslPicker1, HSLColorPickerSeekBar hslPicker2, HSLColorPickerSeekBar hslPicker3, HSLColorPickerSeekBar hslPicker4, HSLColorPickerSeekBar hslPicker5, HSLColorPickerSeekBar hslPicker6, HSLColorPickerSeekBar hslPicker7, HSLColorPickerSeekBar hslPicker8, HSLColorPickerSeekBar hslPicker9, HSLColorPickerSeekBar hslPicker10, HSLAlphaColorPickerSeekBar alphaPicker4, HSLColorPickerSeekBar hslPicker11, HSLColorPickerSeekBar hslPicker12, FrameLayout frameLayout1, LinearLayout llColorPickerRoot, CardView colorPickerCardView, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, ImageView imageView8, ImageView imageView9, ImageView imageView10, ImageView imageView11, ImageView imageView12, ImageView imageView13, ImageView imageView14, ImageView imageView15, LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, FrameLayout frameLayout2, FrameLayout frameLayout3, LinearLayout linearLayout9, LinearLayout linearLayout10, LinearLayout linearLayout11, LinearLayout linearLayout12, LinearLayout linearLayout13, LinearLayout linearLayout14, LinearLayout linearLayout15, RelativeLayout relativeLayout1, RelativeLayout relativeLayout2, RecyclerView recyclerView1, RecyclerView recyclerView2, RecyclerView recyclerView3, RecyclerView recyclerView4, RecyclerView recyclerView5, SeekBar seekBar1, SeekBar seekBar2, SeekBar seekBar3, SeekBar seekBar4, SeekBar seekBar5, SeekBar seekBar6, SeekBar seekBar7, SeekBar seekBar8, SeekBar seekBar9, SeekBar seekBar10, AppCompatSeekBar appSeekBar1, AppCompatSeekBar appSeekBar2, TabLayout tabLayout1, TabLayout tabLayout2, TabLayout tabLayout3, TextView textView1, TextView textView2, TextView textView3, AutoResizeTextView autoResizeTextView1, TextView textView4, TextView textView5, TextView textView6, AutoResizeTextView autoResizeTextView2, TextView textView7, View view1, View view2, View view3) {
        // Java requires the super call first; every field assignment below runs only after
        // ViewDataBinding has been given the root view.
        super(_bindingComponent, _root, _localFieldCount);
        this.alphaPicker1 = alphaPicker1;
        this.alphaPicker2 = alphaPicker2;
        this.alphaPicker3 = alphaPicker3;
        this.hslPicker1 = hslPicker1;
        this.hslPicker2 = hslPicker2;
        this.hslPicker3 = hslPicker3;
        this.hslPicker4 = hslPicker4;
        this.hslPicker5 = hslPicker5;
        this.hslPicker6 = hslPicker6;
        this.hslPicker7 = hslPicker7;
        this.hslPicker8 = hslPicker8;
        this.hslPicker9 = hslPicker9;
        this.hslPicker10 = hslPicker10;
        this.alphaPicker4 = alphaPicker4;
        this.hslPicker11 = hslPicker11;
        this.hslPicker12 = hslPicker12;
        this.frameLayout1 = frameLayout1;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.imageView11 = imageView11;
        this.imageView12 = imageView12;
        this.imageView13 = imageView13;
        this.imageView14 = imageView14;
        this.imageView15 = imageView15;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.linearLayout5 = linearLayout5;
        this.linearLayout6 = linearLayout6;
        this.linearLayout7 = linearLayout7;
        this.linearLayout8 = linearLayout8;
        this.frameLayout2 = frameLayout2;
        this.frameLayout3 = frameLayout3;
        this.linearLayout9 = linearLayout9;
        this.linearLayout10 = linearLayout10;
        this.linearLayout11 = linearLayout11;
        this.linearLayout12 = linearLayout12;
        this.linearLayout13 = linearLayout13;
        this.linearLayout14 = linearLayout14;
        this.linearLayout15 = linearLayout15;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.recyclerView4 = recyclerView4;
        this.recyclerView5 = recyclerView5;
        this.seekBar1 = seekBar1;
        this.seekBar2 = seekBar2;
        this.seekBar3 = seekBar3;
        this.seekBar4 = seekBar4;
        this.seekBar5 = seekBar5;
        this.seekBar6 = seekBar6;
        this.seekBar7 = seekBar7;
        this.seekBar8 = seekBar8;
        this.seekBar9 = seekBar9;
        this.seekBar10 = seekBar10;
        this.appSeekBar1 = appSeekBar1;
        this.appSeekBar2 = appSeekBar2;
        this.tabLayout1 = tabLayout1;
        this.tabLayout2 = tabLayout2;
        this.tabLayout3 = tabLayout3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.autoResizeTextView1 = autoResizeTextView1;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.autoResizeTextView2 = autoResizeTextView2;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
    }

    public static final int NO_VALUE = 0;
}
