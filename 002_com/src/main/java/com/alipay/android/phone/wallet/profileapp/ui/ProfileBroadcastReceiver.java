/*
 * Broadcast receiver that turns every received intent into UI message 4 on the profile activity,
 * whatever its action or extras.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ProfileBroadcastReceiver extends BroadcastReceiver {
    private final ProfileActivity activity;

    ProfileBroadcastReceiver(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onReceive(Context context, Intent intent) {
        activity.sendUiMessage(4);
    }
}
