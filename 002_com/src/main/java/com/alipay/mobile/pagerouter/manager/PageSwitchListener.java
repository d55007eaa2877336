/*
 * Connects configuration sync to routing: it subscribes to the single key "pageswitch_android" and
 * passes the pushed content to PageRouterDataManager.parseRouterJson.
 */
package com.alipay.mobile.pagerouter.manager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.base.config.ConfigService;

import java.util.ArrayList;
import java.util.List;

final class PageSwitchListener implements ConfigService.SyncReceiverListener {
    
    List keys ;//需要监听的key
    final PageRouterDataManager manager;
    
    public PageSwitchListener(PageRouterDataManager pageRouterDataManager) {
        manager=pageRouterDataManager;
        keys = new ArrayList();
        keys.add("pageswitch_android");
        // 类校验占位，不会执行
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final List getKeys() {
        return keys;
    }

    @Override
    public final void onSyncReceiver(String key, String content) {
        // Ignores content for any key other than the one registered in the constructor.
        if ("pageswitch_android".equals(key)) {
            manager.parseRouterJson(content);
        }
    }

}
