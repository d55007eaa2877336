package com.alipay.mobile.group.app;

import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // The group app, started by the alipays://platformapi/startApp?appId=20000943&path=... schemes.
        addApplication(GroupApp.class, "20000943");

        // Login, logout, tab and foreground changes and the community pages' notifications reach the group box.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.alipay.security.login");
        filter.addAction("com.alipay.mobile.LAUNCHER_TAB_CHANGED");
        filter.addAction("com.alipay.mobile.framework.BROUGHT_TO_FOREGROUND");
        filter.addAction("com.alipay.mobile.framework.USERLEAVEHINT");
        filter.addAction("com.alipay.security.logout");
        filter.addAction("NEBULANOTIFY_JoinClubNotification");
        filter.addAction("com.alipay.socialsdk.recentdelete");
        filter.addAction("NEBULANOTIFY_RecommendIsNullNotification");
        filter.addAction("NEBULANOTIFY_RecommendRemoveRedPoint");
        filter.addAction("com.alipay.socialsdk.friendtabStyleChange");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new GroupReceiver(), filter);
    }

}
