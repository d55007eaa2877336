package com.alipay.android.widget.security.msgreceiver;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.security.MssSdkLoginReceiver;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // Login and logout run the security widget's set-up and clean-up tasks.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.security.login");
        filter.addAction("com.alipay.security.logout");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new SecurityInitMsgReceiver(), filter);
        // After a login the mobile-security SDK is set up (MssSdkLoginReceiver).
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new MssSdkLoginReceiver(), new IntentFilter("com.alipay.security.login"));
        // Device-lock sync messages force a logout and a tip (DeviceLockMsgReceiverNew); the tip waits
        // for an activity resume, and a login clears what is pending.
        IntentFilter deviceLockFilter = new IntentFilter();
        deviceLockFilter.addAction("com.alipay.security.init");
        deviceLockFilter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
        deviceLockFilter.addAction("com.alipay.mobile.framework.ACTIVITY_RESUME");
        deviceLockFilter.addAction("com.alipay.android.widget.syncMessage");
        deviceLockFilter.addAction("com.alipay.security.login");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new DeviceLockMsgReceiverNew(), deviceLockFilter);
    }

}
