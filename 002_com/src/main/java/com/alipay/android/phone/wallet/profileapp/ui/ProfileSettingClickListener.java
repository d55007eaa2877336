package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;

final class ProfileSettingClickListener implements OnClickListener {

    final ProfileSettingActivity activity;

    ProfileSettingClickListener(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    /**
     * Forwards to the activity's deleteFriend for any button; the dialog and which-button arguments
     * are ignored.
     */
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.activity.deleteFriend();
    }
}
