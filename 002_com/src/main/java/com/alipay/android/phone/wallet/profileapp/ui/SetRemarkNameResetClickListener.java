/*
 * Click listener that resets the remark name field from the contact's data and moves the cursor to
 * the end of the text, capped at position 32.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.commonui.widget.APEditText;

final class SetRemarkNameResetClickListener implements OnClickListener {

    final SetRemarkNameActivity activity;

    SetRemarkNameResetClickListener(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    /**
     * Restores the real name or the suggested remark name, depending on showRealName. It then
     * hides remarkNameLayout.
     */
    public final void onClick(View view) {
        if (this.activity.showRealName) {
            this.activity.remarkName = this.activity.contactAccount.name;
        } else {
            this.activity.remarkName = this.activity.phoneName;
        }
        // remarkName must be non-null here, because the length calls below would throw on null.
        this.activity.remarkNameEdit.setText(this.activity.remarkName);
        APEditText aPEditText = this.activity.remarkNameEdit;
        int length = this.activity.remarkName.length();
        // Caps the cursor at 32. A 40-character name puts it at 32, and a 10-character name puts
        // it at 10.
        int i = 32;
        if (length <= 32) {
            i = this.activity.remarkName.length();
        }
        aPEditText.setSelection(i);
        this.activity.remarkNameLayout.setVisibility(View.GONE);
    }
}
