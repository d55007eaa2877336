/*
 * Copies a checkbox's state into the static SharePopupHelper.shareChecked flag and swaps the
 * checkbox image to match.
 */
package telvilix.helper;

import android.widget.CompoundButton;

import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.ui.R;

final class CheckBoxCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final APCheckBox checkBox;

    CheckBoxCheckedListener(APCheckBox aPCheckBox) {
        this.checkBox = aPCheckBox;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        SharePopupHelper.shareChecked = z;
        // Pressed drawable when checked, normal drawable when not, so the image always follows the
        // shared flag.
        this.checkBox.setButtonDrawable(SharePopupHelper.shareChecked ? R.drawable.checkbox_press : R.drawable.checkbox_normal_new);
    }
}
