package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;

final class SwitchOffClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    SwitchOffClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    /**
     * Turns preview mode off in the profile controller; the view is not used.
     */
    public final void onClick(View v) {
        this.activity.profileController.setPreviewMode(false);
    }
}
