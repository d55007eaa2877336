/*
 * Watches tag data and posts UI message 9 to reload the labels, but only on another user's
 * profile; when isSelf is set the change is ignored.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class TagsObserver implements DataContentObserver {
    private final ProfileActivity activity;

    TagsObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onChanged(Uri uri, boolean selfChange, Object data) {
        if (!activity.isSelf) {
            SocialLogger.info("pfap_", "监听数据变化, 重新加载标签");
            activity.sendUiMessage(9);
        }
    }
}
