package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * Fetches the own profile by RPC, so the recommend switch is known on the next load. The RPC
 * marks the profile as requested once it is stored.
 */
final class ProfileFetchTask implements Runnable {
    final RecommendPersonList list;

    ProfileFetchTask(RecommendPersonList recommendPersonList) {
        this.list = recommendPersonList;
    }

    public final void run() {
        SocialLogger.info("ContactsApp", "推荐的人页面补偿拉取profile信息");
        this.list.contactService.getMyAccountBasicInfoModelByRpc("PRIVACY");
    }
}
