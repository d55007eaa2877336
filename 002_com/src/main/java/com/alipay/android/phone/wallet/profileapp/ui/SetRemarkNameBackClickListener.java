/*
 * View click listener that sends a tap to the remark-name activity's onBackPressed, the same path
 * as the system back key.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class SetRemarkNameBackClickListener implements OnClickListener {

    final SetRemarkNameActivity activity;

    SetRemarkNameBackClickListener(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
