/*
 * Stores the hide-real-name switch state on the add-friend request activity and reports each
 * toggle for the user as a Y or N event.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.view.View;

import com.alipay.mobile.commonui.widget.APAbsTableView;

final class HideRealNameSwitchListener implements APAbsTableView.OnSwitchListener { // 隐藏真实名字开关
    private final AddFriendReqActivity activity;

    HideRealNameSwitchListener(AddFriendReqActivity activity) {
        this.activity = activity;
    }

    public final void onSwitchListener(boolean isCheck, View v) {
        activity.switchOn = isCheck;
        activity.reportEvent(activity.userId, "hideRealName", isCheck ? "Y" : "N");
    }
}
