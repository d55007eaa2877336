/*
 * Switch listener that copies each new switch state into the activity's notShareMoments flag, so
 * the flag follows this switch; the view argument is ignored.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APAbsTableView;

final class FriendVerifySecondSwitchListener
implements APAbsTableView.OnSwitchListener {
    FriendVerifySecondSwitchListener(FriendVerifyActivity friendVerifyActivity) {
        this.activity = friendVerifyActivity;
    }

    final FriendVerifyActivity activity;
    @Override
    public final void onSwitchListener(boolean bl, View view) {
        this.activity.notShareMoments = bl;
    }

}
