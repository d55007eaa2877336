/*
 * Click listener that starts the add-friend flow on the profile activity; the clicked view is not
 * used.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;

final class ProfileHeaderClickListener implements View.OnClickListener {
    private final ProfileActivity activity;

    ProfileHeaderClickListener(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onClick(View v) {
        this.activity.addFriend();
    }
}
