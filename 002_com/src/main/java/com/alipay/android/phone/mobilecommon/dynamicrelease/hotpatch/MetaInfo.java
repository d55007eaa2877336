package com.alipay.android.phone.mobilecommon.dynamicrelease.hotpatch;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A config change syncs the hotpatch settings.
        IntentFilter filter = new IntentFilter();
        filter.addAction(RealTimeReceiver.ACTION_CONFIG_CHANGED);
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new RealTimeReceiver(), filter);
    }

}
