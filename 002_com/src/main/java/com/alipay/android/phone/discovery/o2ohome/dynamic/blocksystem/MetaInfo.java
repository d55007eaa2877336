package com.alipay.android.phone.discovery.o2ohome.dynamic.blocksystem;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.launcher.ILorrezoService;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // A login that switches account preloads the home blocks again (PreLoadLoginReceiver).
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new PreLoadLoginReceiver(), new IntentFilter("com.alipay.security.login"));
        // The launcher asks it to prepare the o2o tab's content once its view is up.
        addLazyService(ILorrezoService.class, LorrezoTabService.class);
    }

}
