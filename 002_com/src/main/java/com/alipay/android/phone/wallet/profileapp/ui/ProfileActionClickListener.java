/*
 * Click listener that asks the profile activity to show its delete alert.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;

final class ProfileActionClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    ProfileActionClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.showDeleteAlert();
    }
}
