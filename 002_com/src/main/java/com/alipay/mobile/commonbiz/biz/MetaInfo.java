package com.alipay.mobile.commonbiz.biz;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.commonbiz.receiver.CommonBizReceiver;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // LaunchRouter announces the scheme activities with this local broadcast.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Constants.SCHEME_ACTION);
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new LaunchReceiver(), filter);
        // Background and foreground, login and logout reach the common biz receiver.
        IntentFilter commonBizFilter = new IntentFilter();
        commonBizFilter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
        commonBizFilter.addAction("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND");
        commonBizFilter.addAction("com.alipay.security.login");
        commonBizFilter.addAction("com.alipay.security.logout");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new CommonBizReceiver(), commonBizFilter);
    }

}
