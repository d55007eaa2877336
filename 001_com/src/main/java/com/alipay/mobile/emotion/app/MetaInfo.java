package com.alipay.mobile.emotion.app;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // 20000999 is the id that the emotion schemes start with their path key.
        addApplication(EmotionApp.class, "20000999");
        addValve("com.alipay.mobile.framework.INITED", new EmotionInitTask(), "EmotionInitTask");

        // Login and logout start and stop the emotion sync.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.security.login");
        filter.addAction("com.alipay.security.logout");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new EmotionReceiver(), filter);
    }

}
