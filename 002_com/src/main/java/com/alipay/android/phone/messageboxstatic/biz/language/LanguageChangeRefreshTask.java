/*
 * Background job for a language change. It looks up the current user's contact service and queries
 * recent status with the two "105" arguments. It asks the owning receiver's friend-tab service to
 * update only when that query returns a non-null result.
 */
package com.alipay.android.phone.messageboxstatic.biz.language;

import com.alipay.mbxsgsg.util.CurrentUserHolder;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;

final class LanguageChangeRefreshTask implements Runnable {

    final LanguageChangeBroadcastReceiver owner;

    LanguageChangeRefreshTask(LanguageChangeBroadcastReceiver receiver) {
        owner = receiver;
    }

    @Override
    public final void run() {
        SocialSdkContactService socialSdkContactService = CurrentUserHolder.getContactService();
        // Without the service there is nothing to query, so the task logs a warning and ends
        // without touching the friend tab.
        if (socialSdkContactService == null) {
            LogCatUtil.warn(LanguageChangeBroadcastReceiver.TAG,"socialSdkContactService服务查找失败，socialSdkContactService == null");
            return;
        }
        Object recentStatus = socialSdkContactService.queryRecentStatusExternal("105", "105");
        if(recentStatus!=null) {
            owner.friendTabService.updateFriendTab();
        }
    }
}
