/*
 * Merges account data from like and reward change notifications into the list controller's account
 * map.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.net.Uri;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;

import java.util.HashMap;

final class LikeRewardAccountObserver implements DataContentObserver {
    private final ProfileActivity activity;

    LikeRewardAccountObserver(ProfileActivity activity) {
        this.activity = activity;
    }

    public final void onChanged(Uri uri, boolean selfChange, Object values) {
        SocialLogger.info("pfap_", "收到feed点赞打赏account变化通知");
        // Only a HashMap payload is merged. A null payload or any other type leaves the account
        // map unchanged.
        if (values instanceof HashMap) {
            activity.listController.putAccountMap((HashMap) values);
        }
    }
}
