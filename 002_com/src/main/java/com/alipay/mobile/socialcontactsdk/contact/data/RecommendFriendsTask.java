/*
 * Fetches recommended friends on a timer, but only for the user who was current when the task was
 * built.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import android.text.TextUtils;

import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.util.TimerTask;

final class RecommendFriendsTask extends TimerTask {
    final SocialSdkContactServiceImpl contactService;
    final String userId;

    RecommendFriendsTask(SocialSdkContactServiceImpl socialSdkContactServiceImpl, String userId) {
        this.contactService = socialSdkContactServiceImpl;
        this.userId = userId;
    }

    @Override
    public void run() {
        // Skips the fetch when the current user id from BaseHelperUtil has changed since
        // construction. TextUtils.equals also treats two nulls as equal.
        if (TextUtils.equals(this.userId, BaseHelperUtil.obtainUserId())) {
            new RecommendFriendsManager(this.userId).getRecommendFriends();
        }
    }
}
