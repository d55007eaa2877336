/*
 * Reloads the page-routing config when the launcher status broadcast arrives, but only while the
 * shared PageRouterDataManager singleton still has no route map. The receiver fills the static
 * config service from the manager if it is not set yet. It then reads the "pageswitch_android"
 * config and passes non-empty JSON to parseRouterJson. In every other case it only logs a trace
 * message.
 */
package com.alipay.mobile.pagerouter.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.pagerouter.manager.PageRouterDataManager;

public class MainPageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("com.alipay.mobile.LAUNCHER_STATUS_CHANGED".equals(action)) {
            //在应用启动后重新拉取
            LoggerFactory.getTraceLogger().info("MainPageReceiver","MainPageReceiver onReceive");
            PageRouterDataManager dataManager = PageRouterDataManager.getInstance();
            // A non-null routerMap means the config was already loaded, so this broadcast does
            // nothing.
            if (dataManager.routerMap == null) {
                // The static sConfigService is cached on the manager class and fetched only while
                // it is null. It can still be null after this call, in which case nothing is
                // parsed and a later broadcast tries again.
                if (PageRouterDataManager.sConfigService == null) {
                    PageRouterDataManager.sConfigService = dataManager.getConfigService();
                }
                if (PageRouterDataManager.sConfigService == null) {
                    LoggerFactory.getTraceLogger().info("PageRouterDataManager", "retryIfNull sConfigService = null");
                } else {
                    String json = PageRouterDataManager.sConfigService.getConfig("pageswitch_android");
                    // An empty config is not parsed, so routerMap keeps its previous value.
                    if (!TextUtils.isEmpty(json)) {
                        dataManager.parseRouterJson(json);
                    } else {
                        LoggerFactory.getTraceLogger().info("PageRouterDataManager", "retryIfNull TextUtils.isEmpty(json)");
                    }
                }
            }
        }
    }
}
