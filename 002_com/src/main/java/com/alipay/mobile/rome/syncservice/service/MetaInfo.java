package com.alipay.mobile.rome.syncservice.service;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.rome.longlinkservice.LongLinkSyncService;
import com.alipay.mobile.rome.pushservice.adapter.msg.PushMessageSyncReceiver;
import com.alipay.mobile.rome.syncservice.event.LongLinkEventReceiver;

/**
 * Declares the long-link sync service to the framework: it is found by its interface's class name
 * and created on its first lookup. The bundle config names this package, so the framework registers it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(LongLinkSyncService.class, LongLinkSyncServiceImpl.class);
        // Pages ask the push service to drop or update its messages with this local broadcast.
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new PushMessageSyncReceiver(),
                        new IntentFilter("com.eg.android.AlipayGphone.push.action.SYNC_PUSH_MESSAGE"));
        // Account, config, gesture and foreground events drive the long link.
        IntentFilter longLinkFilter = new IntentFilter();
        longLinkFilter.addAction("com.alipay.mobile.client.CONFIG_CHANGE");
        longLinkFilter.addAction("com.alipay.security.login");
        longLinkFilter.addAction("com.alipay.security.cleanAccount");
        longLinkFilter.addAction("com.alipay.security.logout");
        longLinkFilter.addAction("com.alipay.mobile.GESTURE_SETTING_SUCESS");
        longLinkFilter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
        longLinkFilter.addAction("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND");
        longLinkFilter.addAction("com.alipay.longlink.UPLINK");
        longLinkFilter.addAction("com.alipay.android.broadcast.FORCE_LOGOUT_ACTION");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new LongLinkEventReceiver(), longLinkFilter);
    }
}
