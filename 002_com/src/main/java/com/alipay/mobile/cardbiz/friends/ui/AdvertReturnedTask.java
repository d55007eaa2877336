package com.alipay.mobile.cardbiz.friends.ui;

import android.content.DialogInterface;

/**
 * Dismiss listener of the add-friend prompt: however the prompt goes away, the transparent
 * activity behind it closes too.
 */
final class AdvertReturnedTask implements DialogInterface.OnDismissListener {
    final CardAddFriendTransparentActivity activity;

    AdvertReturnedTask(CardAddFriendTransparentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        activity.finish();
    }
}
