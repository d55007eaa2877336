package com.alipay.mobile.security.login.utils;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // Security init makes PunishLifeCycleReceiver listen for screen on/off; the other actions go
        // to PunishAlertManager, which shows a deferred prompt on resume and clears it on login.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.security.init");
        filter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
        filter.addAction("com.alipay.mobile.framework.ACTIVITY_RESUME");
        filter.addAction("com.alipay.security.login");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new PunishLifeCycleReceiver(), filter);
    }

}
