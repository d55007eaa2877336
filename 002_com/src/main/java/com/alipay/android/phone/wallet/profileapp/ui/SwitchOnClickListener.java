package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;

final class SwitchOnClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    SwitchOnClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Turns preview mode on in the profile controller; the view is not used.
     */
    public final void onClick(View v) {
        this.activity.profileController.setPreviewMode(true);
    }
}
