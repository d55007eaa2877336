/*
 * Delivers a list of friend requests or recommendations carried by another sync to
 * ContactDataManager, but only while the captured user id still matches the manager's current
 * user.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.text.TextUtils;

import com.alipay.mobile.personalbase.util.ErrorReporter;

import java.util.List;

final class RecommendationSyncListRunnable implements Runnable {
    final RecommendationDataSyncCallback callback;
    final String userId;
    final List list;

    RecommendationSyncListRunnable(RecommendationDataSyncCallback recommendationDataSyncCallback, String str, List list) {
        this.callback = recommendationDataSyncCallback;
        this.userId = str;
        this.list = list;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.callback.logger.verbose("SocialSdk_Sdk", "收到其他sync带来的好友请求/推荐");
        ContactDataManager instance = ContactDataManager.getInstance();
        // On a mismatch or a missing manager the list is dropped, a business report is filed with
        // biz UCHAT-MRF and code 100084, and an error is logged.
        if (instance == null || !TextUtils.equals(this.userId, instance.mCurrentUserId)) {
            ErrorReporter.mtBizReport("BIZ_ssdk", "100084", "UCHAT-MRF", null);
            this.callback.logger.error("SocialSdk_Sdk", "其他sync消息已经切换用户");
            return;
        }
        instance.responseRecommendationSyncMessage(this.list);
    }
}
