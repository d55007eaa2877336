/*
 * Click listener that fills the last phone input box with the activity's phoneNo, hides the phone
 * section and records that the phone limit is reached.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.commonui.widget.APInputBox;

final class SetRemarkNameAddInputClickListener implements OnClickListener {

    final SetRemarkNameActivity activity;

    SetRemarkNameAddInputClickListener(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    /**
     * Requires phoneContainer to have at least one child and its last child to be an APInputBox.
     * With zero children, getChildAt(-1) returns null and setText throws.
     */
    public final void onClick(View view) {
        ((APInputBox) this.activity.phoneContainer.getChildAt(this.activity.phoneContainer.getChildCount() - 1)).setText(this.activity.phoneNo);
        this.activity.phoneSectionLayout.setVisibility(View.GONE);
        SetRemarkNameActivity.markPhoneLimitReached(this.activity);
    }
}
