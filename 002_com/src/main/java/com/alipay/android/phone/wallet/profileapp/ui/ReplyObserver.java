/*
 * Observer for reply changes that posts UI message 6 so the profile page reloads its data,
 * whatever the URI or payload.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

final class ReplyObserver implements DataContentObserver {
    private final ProfileActivity activity;

    ReplyObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onChanged(Uri uri, boolean selfChange, Object data) {
        SocialLogger.info("pfap_", "监听回复信息，重新加载数据");
        activity.sendUiMessage(6);
    }
}
