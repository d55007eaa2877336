/*
 * Keeps the static PassListDelegate2.shareChecked in step with one checkbox and swaps the checkbox
 * drawable to match. ShareMessageClickListener reads the same flag.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.widget.CompoundButton;

import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.ui.R;

final class ShareCheckListener implements CompoundButton.OnCheckedChangeListener {
    final APCheckBox checkBox;

    ShareCheckListener(APCheckBox aPCheckBox) {
        this.checkBox = aPCheckBox;
    }

    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // The flag is static, so it is shared by every PassListDelegate2 and keeps its value
        // between popups.
        PassListDelegate2.shareChecked = z;
        APCheckBox aPCheckBox = this.checkBox;
        aPCheckBox.setButtonDrawable(PassListDelegate2.shareChecked ? R.drawable.checkbox_press : R.drawable.checkbox_normal_new);
    }
}
