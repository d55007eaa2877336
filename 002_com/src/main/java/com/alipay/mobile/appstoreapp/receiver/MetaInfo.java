package com.alipay.mobile.appstoreapp.receiver;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // Login and logout set up or clear the app store's client data.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.security.login");
        filter.addAction("com.alipay.security.logout");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new ClientSetupReceiver(), filter);
    }

}
