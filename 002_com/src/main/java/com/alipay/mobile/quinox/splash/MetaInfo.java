package com.alipay.mobile.quinox.splash;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A push command transfer is passed on as a notify command.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.mobile.push.CMD_TRANSFERD");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new PushStartPageReceiver(), filter);
    }

}
