package com.alipay.mobile.nebulabiz.receiver;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // Login asks for the H5 app updates.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.security.login");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new H5AppLoginReceiver(), filter);
    }

}
