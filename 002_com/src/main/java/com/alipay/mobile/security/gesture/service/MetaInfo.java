package com.alipay.mobile.security.gesture.service;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.security.gesture.GestureConfig;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A resume after a leave hint counts as a return to the front.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.mobile.framework.ACTIVITY_RESUME");
        filter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new GestureBackToFrontReceiver(), filter);

        addLazyService(GestureConfig.class, GestureConfigImpl.class);
        addLazyService(GestureService.class, GestureServiceImpl.class);
        addApplication(GestureApp.class, GestureServiceImpl.GESTURE_APP_ID);
    }
}
