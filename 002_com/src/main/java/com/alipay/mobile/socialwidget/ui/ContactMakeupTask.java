/*
 * Contact catch-up step run against a SocialHomePage. Without a loaded SDK it logs and clears the
 * page's backfilling flag; otherwise it may load unloaded profiles, then refreshes contacts in
 * either case.
 */
package com.alipay.mobile.socialwidget.ui;

import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;

/**
 * 通讯录补偿任务
 * 
 */
final class ContactMakeupTask implements Runnable {
    final SocialHomePage page;

    ContactMakeupTask(SocialHomePage locator) {
        page = locator;
    }

    @Override
    public final void run() {
        if (!page.sdkLoaded) {
            SocialLogger.info(page.logTag, "sdk\u672a\u52a0\u8f7d\uff0c\u6682\u4e0d\u8865\u507f");
            page.backfilling = false;
        } else {
            // The switch counts as on only for the exact value "Y"; a missing key falls back to an
            // empty default and so stays off.
            if ("Y".equals(SocialConfigManager.getInstance().getString("SCHAT_MAKEUP_LOST_CONTACTS_V2", ""))) {
                page.loadUnloadedProfiles();
            }
            page.refreshContactsAfterMakeup();
        }
    }
}
