package com.alipay.mobile.nebulabiz.receiver;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.nebulabiz.serviceworker.H5ClientStartedSyncPipeline;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // Login asks for the H5 app updates.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.security.login");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new H5AppLoginReceiver(), filter);
        // Once the framework is inited: the H5 sync callbacks and receivers, then the pay util.
        LauncherApplicationAgent.getInstance().getMicroApplicationContext().getPipelineByName("com.alipay.mobile.framework.INITED")
                .addTask(new H5ClientStartedSyncPipeline(), "H5ClientStartedSyncPipeline");
    }

}
