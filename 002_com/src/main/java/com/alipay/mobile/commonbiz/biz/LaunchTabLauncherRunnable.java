/*
 * Runs on the UI thread via LaunchRouter.launchTabLauncher and asks the activity agent to start
 * the tab launcher with the router's extras, then logs a test marker when HostUtil enables it.
 */
package com.alipay.mobile.commonbiz.biz;

import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.tablauncher.util.HostUtil;

class LaunchTabLauncherRunnable implements Runnable {
    final LaunchRouter router;
    final Bundle bundle;

    LaunchTabLauncherRunnable(LaunchRouter paramLaunchRouter, Bundle paramBundle){
    	router = paramLaunchRouter;
    	bundle = paramBundle;
    }

    public void run(){
        Bundle launcherBundle = null;
        // An empty bundle is passed as null, so a launch without a uri gives the agent no extras;
        // the bundle itself is never null from the callers here.
        if(!bundle.isEmpty()){
            launcherBundle = bundle;
        }
        router.mLauncherActivityAgent.launchTabLauncher( launcherBundle );
        if (HostUtil.shouldDoAndFixTest()) {
            LoggerFactory.getMonitorLogger().apm("AndFixTest", "LaunchRouter.launchTabLauncher.after", null, null);
        }
    }
}
