/*
 * Rewrites the ids in the shared homeAppIds list by position, so the n-th old app becomes the n-th
 * new app, and then saves the list through AppManageService with mode 1. Example: old [a,b,c] and
 * new [x,y] map a to x and b to y, so home [c,a] becomes [c,x]. Extra entries in the longer list
 * are ignored, and only homeAppIds changes; homeApps is left as it was.
 */
package com.alipay.android.phone.home.market.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  在首页应用列表中使用newApps替换掉oldApps并保存
 */
public final class ReplaceAppsRunnable implements Runnable {
    /**
     * 外部类引用
     */
    final MarketAppDataHelper dataHelper;
    /**
     * 被替换的旧列表
     */
    final List<App> oldApps;
    /**
     * 替换进入的新列表
     */
    final List<App> newApps;

    /**
     * 按位置将oldApps替换成newApps
     */
    public ReplaceAppsRunnable(MarketAppDataHelper dataHelper, List<App> oldApps,
                               List<App> newApps) {
        this.dataHelper = dataHelper;
        this.oldApps = oldApps;
        this.newApps = newApps;
    }

    @Override
    public void run() {
        if (dataHelper.homeAppIds == null || dataHelper.homeAppIds.isEmpty()) {
            return;
        }
        LoggerFactory.getTraceLogger().info("replaceAppsInHome",
                "replaceAppsInHome to appcenter, homeGroupAppIds.size = " + dataHelper.homeAppIds.toString());
        // If an old id appears twice, the later pair wins.
        Map<String, String> id2IdMap = new HashMap<>();
        for (int i = 0; i < oldApps.size(); i++) {
            if (i < newApps.size()) {
                id2IdMap.put(oldApps.get(i).getAppId(), newApps.get(i).getAppId());
            }
        }
        for (int i = 0; i < dataHelper.homeAppIds.size(); i++) {
            if (id2IdMap.containsKey(dataHelper.homeAppIds.get(i))) {
                // Replaces in place, so position and length of the home list are kept.
                dataHelper.homeAppIds.set(i, id2IdMap.get(dataHelper.homeAppIds.get(i)));
            }
        }
        LoggerFactory.getTraceLogger().info("replaceAppsInHome",
                "replaceAppsInHome to appcenter, homeApp.size = " + dataHelper.homeAppIds.toString());
        //保存替换后的列表
        dataHelper.appManageService.saveMineApps(dataHelper.homeAppIds, null, 1);
    }
}
