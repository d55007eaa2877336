package com.alipay.mobile.security.gesture.service;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ServiceDescription;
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

        ServiceDescription gestureConfig = new ServiceDescription();
        gestureConfig.setName(GestureConfig.class.getSimpleName());
        gestureConfig.setClassName(GestureConfigImpl.class.getName());
        gestureConfig.setInterfaceClass(GestureConfig.class.getName()).setLazy(true);
        addService(gestureConfig);

        ServiceDescription gestureService = new ServiceDescription();
        gestureService.setName(GestureService.class.getSimpleName());
        gestureService.setClassName(GestureServiceImpl.class.getName());
        gestureService.setInterfaceClass(GestureService.class.getName()).setLazy(true);
        addService(gestureService);
    }

}
