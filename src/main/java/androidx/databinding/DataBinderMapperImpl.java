/*
 * Maps the two bound editor layouts to their binding classes for data binding lookups.
 * getDataBinder needs both the layout id and the root view's tag to agree before it builds a
 * binding, and getLayoutId goes the other way, from tag to layout id.
 */
package androidx.databinding;

import android.view.View;

import com.brinodex.qotivation.R;

import app.quote.databinding.QuoteEditorBindingImpl;
import app.quote.databinding.QuoteEditorLiteBinding;

/**
 * The binder mapper DataBindingUtil looks up, which an Android build would generate: it maps each
 * bound layout to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // The tag is the one the inflated root carries; a known layout with any other tag, null
        // included, throws below.
        Object tag = view.getTag();
        if (layoutId == R.layout.activity_create_quote && "layout/activity_create_quote_0".equals(tag)) {
            return new QuoteEditorBindingImpl(bindingComponent, view);
        }
        if (layoutId == R.layout.activity_edit_image && "layout/activity_edit_image_0".equals(tag)) {
            return new QuoteEditorLiteBinding(bindingComponent, view);
        }
        // Reaching this line with either editor layout means its tag did not match, so it fails
        // rather than binding the wrong class.
        if (layoutId == R.layout.activity_create_quote || layoutId == R.layout.activity_edit_image) {
            throw new IllegalArgumentException("The tag for a bound layout is invalid. Received: " + tag);
        }
        // Null tells the caller this mapper knows no such layout.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // No multi-root layout is bound here, so every array lookup gives null.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_create_quote_0".equals(tag)) {
            return R.layout.activity_create_quote;
        }
        if ("layout/activity_edit_image_0".equals(tag)) {
            return R.layout.activity_edit_image;
        }
        // 0 marks an unknown tag.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        // Only id 0 has a name, "_all"; every other id gives null.
        return id == 0 ? "_all" : null;
    }
}
