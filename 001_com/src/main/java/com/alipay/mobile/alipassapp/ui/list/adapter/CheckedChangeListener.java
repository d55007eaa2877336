/*
 * Mirrors the checkbox's checked state into the owner's checked flag, then swaps the box's
 * drawable to the pressed image when checked and the normal image when unchecked, so the flag and
 * the image stay in step.
 */
package com.alipay.mobile.alipassapp.ui.list.adapter;

import android.widget.CompoundButton;

import com.alipay.mobile.commonui.widget.APCheckBox;
import com.alipay.mobile.ui.R;

final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    final APCheckBox checkBox;
    final PassListAdapterDelegate owner;
    CheckedChangeListener(PassListAdapterDelegate owner, APCheckBox checkBox){
        this.owner = owner;
        this.checkBox = checkBox;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        this.owner.checked = isChecked;
        this.checkBox.setButtonDrawable(this.owner.checked ? R.drawable.checkbox_press : R.drawable.checkbox_normal_new);
    }
}
