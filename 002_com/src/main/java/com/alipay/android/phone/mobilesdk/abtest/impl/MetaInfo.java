package com.alipay.android.phone.mobilesdk.abtest.impl;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.phone.mobilesdk.abtest.ABTestService;
import com.alipay.android.phone.mobilesdk.abtest.handler.ClientExternalEventReceiver;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Declares the A/B test service to the framework: it is found by its interface's class name and
 * created on its first lookup. The bundle config must name this package for the framework to
 * register it.
 */
public class MetaInfo extends BaseMetaInfo {
    public MetaInfo() {
        addLazyService(ABTestService.class, ABTestServiceImpl.class);
        // Login, logout, leave hint and foreground events schedule the A/B config fetches.
        IntentFilter eventFilter = new IntentFilter();
        eventFilter.addAction("com.alipay.security.login");
        eventFilter.addAction("com.alipay.security.logout");
        eventFilter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
        eventFilter.addAction("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new ClientExternalEventReceiver(), eventFilter);
    }
}
