/*
 * Click listener bound to one target user id. It opens the card switch menu for that user on the
 * profile activity.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;

final class ProfileItemClickListener implements View.OnClickListener {
    private final ProfileActivity activity;
    private final String target;

    ProfileItemClickListener(ProfileActivity activity, String target) {
        this.activity = activity;
        this.target = target;
    }

    public final void onClick(View v) {
        activity.showCardSwitchMenu(target);
    }
}
