package com.alipay.mobile.emotion.app;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // Login and logout start and stop the emotion sync.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.security.login");
        filter.addAction("com.alipay.security.logout");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new EmotionReceiver(), filter);
    }

}
