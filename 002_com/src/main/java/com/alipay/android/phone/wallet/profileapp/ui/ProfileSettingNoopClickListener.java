/*
 * Dialog click listener whose onClick takes no action for any button, so a press changes nothing
 * in the profile settings activity.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ProfileSettingNoopClickListener implements OnClickListener {

    final ProfileSettingActivity activity;

    ProfileSettingNoopClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
