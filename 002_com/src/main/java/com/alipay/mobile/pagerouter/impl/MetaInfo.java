package com.alipay.mobile.pagerouter.impl;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // The launcher's status change loads the page router config.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.mobile.LAUNCHER_STATUS_CHANGED");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new MainPageReceiver(), filter);
    }

}
