package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;

final class SwitchOffClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    SwitchOffClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the title bar right button click to the profile controller; the view is not used.
     */
    public final void onClick(View v) {
        this.activity.profileController.onBottomButtonClick(false);
    }
}
