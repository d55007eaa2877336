package com.alipay.android.resourcemanager.receiver;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A return to the foreground after a long enough leave checks the resources again.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
        filter.addAction("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new BackgroundStatusReceiver(), filter);
    }

}
