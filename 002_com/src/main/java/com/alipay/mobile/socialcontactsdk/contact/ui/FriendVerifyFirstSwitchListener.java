/*
 * Switch listener that copies each new switch state into the activity's hideMyName flag, so the
 * flag follows the switch; the view argument is ignored.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APAbsTableView;

final class FriendVerifyFirstSwitchListener
implements APAbsTableView.OnSwitchListener {
    FriendVerifyFirstSwitchListener(FriendVerifyActivity friendVerifyActivity) {
        this.activity = friendVerifyActivity;
    }

    final FriendVerifyActivity activity;
    @Override
    public final void onSwitchListener(boolean bl, View view) {
        this.activity.hideMyName = bl;
    }

}
