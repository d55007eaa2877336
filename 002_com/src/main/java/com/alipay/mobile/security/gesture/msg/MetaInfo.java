package com.alipay.mobile.security.gesture.msg;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // The launcher's resume and tab changes may show the gesture lock.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.mobile.LAUNCHER_STATUS_CHANGED");
        filter.addAction("com.alipay.mobile.LAUNCHER_TAB_CHANGED");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new TabLauncherMsgReceiver(), filter);
    }

}
