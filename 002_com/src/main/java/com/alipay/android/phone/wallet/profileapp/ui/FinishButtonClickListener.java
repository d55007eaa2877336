/*
 * Click listener that closes the profile activity and ignores the clicked view.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;

final class FinishButtonClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    FinishButtonClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        activity.finish();
    }
}
