package com.alipay.tinybootloader;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A dynamic release that applies bundles tells this receiver their names.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.mobile.dynamicrelease.bundle.update");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new TinyBundleUpdateReceiver(), filter);

        addLazyService(TinyBootloadService.class, TinyBootloadServiceImpl.class);
    }
}
