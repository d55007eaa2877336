package com.alipay.android.phone.mobilesdk.mtopbiz.impl;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // Logout, a forced logout and an account switch reset the mtop session.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.security.logout");
        filter.addAction("com.alipay.android.broadcast.FORCE_LOGOUT_ACTION");
        filter.addAction("com.alipay.security.login");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new MtopSessionReceiver(), filter);
    }

}
