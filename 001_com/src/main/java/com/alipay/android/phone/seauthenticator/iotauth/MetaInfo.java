package com.alipay.android.phone.seauthenticator.iotauth;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A return to the foreground and a login refresh the authenticator cache.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND");
        filter.addAction("com.alipay.security.login");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new IOTCacheReceiver(), filter);
        addValve("com.alipay.mobile.framework.INITED", new IOTH5PluginValve(), "IOTH5PluginValve");
    }

}
