package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;

final class SwitchOnClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    SwitchOnClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the title bar left button click to the profile controller; the view is not used.
     */
    public final void onClick(View v) {
        this.activity.profileController.onBottomButtonClick(true);
    }
}
