/*
 * Watches for data changes and posts UI message 5 so the group nickname is reloaded, but only when
 * the page holds a group id.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class GroupNicknameObserver implements DataContentObserver {
    private final ProfileActivity activity;

    GroupNicknameObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onChanged(Uri uri, boolean selfChange, Object data) {
        // Without a group id there is no group nickname to reload, so the change is ignored.
        if (activity.groupId != null) {
            SocialLogger.info("pfap_", "监听数据变化, 重新加载群昵称");
            activity.sendUiMessage(5);
        }
    }
}
