/*
 * Answers the clean-follow popup of LifeServiceActivity. Confirming unfollows the accounts
 * selected in the content widget through the presenter and shows a progress dialog while that
 * runs. Dismissing only resets CleanFollowHelper and tracks the default tap.
 */
package com.alipay.mobile.pubsvc.life.view.activity;

import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.publicsvc.ppchat.proguard.chatmonitor.ChannelTracker;
import com.alipay.mobile.pubsvc.life.view.widget.PopupCallback;
import com.alipay.mobile.pubsvc.ui.util.CleanFollowHelper;

import java.util.List;

public final class SettingConfirmCallback implements PopupCallback {
    final LifeServiceActivity activity;

    public SettingConfirmCallback(LifeServiceActivity lifeServiceActivity) {
        this.activity = lifeServiceActivity;
    }

    public final void onConfirm() {
        if (this.activity.presenter4 != null) {
            List list = this.activity.contentWidget.getSelectList();
            // An empty or null selection returns here, so the helper is not reset and no tap is
            // tracked. When there is no presenter, the reset and the tracking still run.
            if (list == null || list.size() == 0) {
                return;
            }
            this.activity.showProgressDialog(null);
            this.activity.presenter4.unfollow(list);
            LogCatUtil.debug("PP_LifeServiceActivity", "onConfirm = ".concat(String.valueOf(list)));
        }
        CleanFollowHelper.reset();
        ChannelTracker.trackTapDefaultThird(this.activity);
    }

    public final void onDismiss() {
        CleanFollowHelper.reset();
        ChannelTracker.trackTapDefault(this.activity);
        LogCatUtil.debug("PP_LifeServiceActivity", "onCancel ");
    }
}
