/*
 * Fetches the current user's basic account info again by RPC with the "PRIVACY" argument, after
 * logging an info line under the ContactsApp tag.
 */
package com.alipay.mobile.contactsapp.ui;

import com.alipay.mobile.personalbase.log.SocialLogger;

final class PraiseResultProcessor implements Runnable {
    final RecommendPersonList list;

    PraiseResultProcessor(RecommendPersonList recommendPersonList) {
        this.list = recommendPersonList;
    }

    public final void run() {
        SocialLogger.info("ContactsApp", "推荐好友列表页面补偿拉取profile信息");
        this.list.contactService.getMyAccountBasicInfoModelByRpc("PRIVACY");
    }
}
