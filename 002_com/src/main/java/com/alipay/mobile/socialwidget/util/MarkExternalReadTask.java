/*
 * A background job that clears the unread mark of one external recent session, found by item type
 * and id, and then logs both ids. It is queued from WidgetHelperUtil.openRecentSessionScheme on
 * the urgent executor.
 */
package com.alipay.mobile.socialwidget.util;

import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;

/**
 * @Description: 外部会话消除气泡
 */
final class MarkExternalReadTask implements Runnable {
    private final int itemType;
    private final String itemId;

    MarkExternalReadTask(int type, String id) {
        this.itemType = type;
        this.itemId = id;
    }

    public final void run() {
        RecentSessionDaoOp recentSessionDaoOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
        // The type is turned into its decimal string before the key is composed, so type 5 becomes
        // "5" as the first part.
        recentSessionDaoOp.markExternalSessionRead(BaseHelperUtil.composeId(String.valueOf(itemType), itemId));
        SocialLogger.info("SocialSdk_PersonalBase", "为外部业务消红点，itemType=" + itemType + " itemId=" + itemId);
    }
}
