package com.alipay.android.launcher;

import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.launcher.badge.BadgeBizBroadcastReceiver;
import com.alipay.android.launcher.title.LauncherTitleBarGetter;
import com.alipay.mobile.framework.BaseMetaInfo;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.app.ApplicationDescription;

public class MetaInfo extends BaseMetaInfo {

    public MetaInfo() {
        // The tab launcher, the entry app that startEntryApp starts once the splash is done.
        ApplicationDescription tabLauncherApp = new ApplicationDescription();
        tabLauncherApp.setName("TabLauncherApp");
        tabLauncherApp.setClassName(TabLauncherApp.class.getName());
        tabLauncherApp.setAppId("20000001");
        addApplication(tabLauncherApp);
        setEntry("TabLauncherApp");
        // The highest priority puts this receiver ahead of other ordered receivers of this action.
        // The application context keeps it independent of any activity.
        IntentFilter filter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        filter.setPriority(Integer.MAX_VALUE);
        LauncherApplicationAgent.getInstance().getApplicationContext()
                .registerReceiver(new HomeButtonBroadcastReceiver(), filter);
        // Login, a finished gesture setting and a config change reach the tab launcher.
        IntentFilter tabLauncherFilter = new IntentFilter();
        tabLauncherFilter.addAction("com.alipay.security.login");
        tabLauncherFilter.addAction("com.alipay.mobile.GESTURE_SETTING_SUCESS");
        tabLauncherFilter.addAction("com.alipay.mobile.client.CONFIG_CHANGE");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new TabLauncherBroadcastReceiver(), tabLauncherFilter);
        // Login refreshes the badges for the new user; logout clears them.
        IntentFilter badgeFilter = new IntentFilter();
        badgeFilter.addAction("com.alipay.security.login");
        badgeFilter.addAction("com.alipay.security.logout");
        LocalBroadcastManager.getInstance(LauncherApplicationAgent.getInstance().getApplicationContext())
                .registerReceiver(new BadgeBizBroadcastReceiver(), badgeFilter);

        addLazyService(TaskDispatchService.class, TaskDispatchServiceImpl.class);
        // Hands the title bar that the tab launcher builds to the home page that shows it.
        addLazyService(LauncherTitleBarGetter.class, LauncherTitleBarGetter.class);
        // The launcher's deferred setup (share filters, scan services) once the tab launcher shows.
        addValve("com.alipay.mobile.PORTAL_TABLAUNCHER_ACTIVATED", new TabLauncherValve(), "TabLauncherValve");
    }
}
