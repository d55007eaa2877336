/*
 * Saves the shared homeAppIds through AppManageService with mode 0 and logs the size of homeApps.
 */
package com.alipay.android.phone.home.market.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 *  保存首页应用列表
 */
public final class SaveAppListRunnable implements Runnable {
    /**
     * 外部类引用
     */
    final MarketAppDataHelper dataHelper;

    /**
     * 保存我的应用
     */
    public SaveAppListRunnable(MarketAppDataHelper dataHelper) {
        this.dataHelper = dataHelper;
    }

    @Override
    public void run() {
        LoggerFactory.getTraceLogger().info("MarketAppDataHelper",
                "saveApplist to appcenter, homeApp.size = " + dataHelper.homeApps.size());
        dataHelper.appManageService.saveMineApps(dataHelper.homeAppIds, null, 0);
    }
}
