/*
 * Runnable that logs a message and then fetches profile information through
 * MyAccountInfoUtil.getMyProfileV2.
 */
package com.alipay.mobile.socialcontactsdk.contact.data;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcontactsdk.contact.util.MyAccountInfoUtil;

final class RecommendFriendsProfileRefreshRunnable implements Runnable {

    final RecommendFriendsManager manager;

    RecommendFriendsProfileRefreshRunnable(RecommendFriendsManager recommendFriendsManager) {
        this.manager = recommendFriendsManager;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The log text marks this as a compensating profile pull made while recommended friends
        // are fetched on a cold start.
        SocialLogger.info("SocialSdk_Sdk", "冷启动拉取推荐好友时补偿拉取profile信息");
        MyAccountInfoUtil.getMyProfileV2();
    }
}
