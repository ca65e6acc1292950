/*
 * Shows EditImageActivity's author text while the switch is checked. When it is unchecked, the
 * text is set to GONE rather than INVISIBLE, so the space it took is freed.
 */
package app.quote.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.brinodex.qotivation.activity.EditImageActivity;

public class EditImageToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final EditImageActivity activity;

    public EditImageToggleListener(EditImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        activity.binding.txtAuther.setVisibility(isChecked?View.VISIBLE:View.GONE);
    }
}
