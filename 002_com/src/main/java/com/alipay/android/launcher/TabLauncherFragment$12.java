/*
 * When the config key tablauncher_preload_userinfo is on, computes the gesture launch strategy for
 * a captured Uri in advance. The result goes into the static LaunchRouter.sGestureStrategyLaunch,
 * and the running thread's priority is raised while the work runs.
 */
package com.alipay.android.launcher;

import android.net.Uri;

import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.commonbiz.biz.LaunchRouter;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.security.GestureService;
import com.alipay.mobile.quinox.utils.TraceLogger;
import com.alipay.mobile.security.gesture.util.GestureDataCenter;

class TabLauncherFragment$12 implements Runnable {
    final /* synthetic */ TabLauncherFragment this$0;
    final /* synthetic */ Uri val$data;

    TabLauncherFragment$12(TabLauncherFragment tabLauncherFragment, Uri uri) {
        this.this$0 = tabLauncherFragment;
        this.val$data = uri;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            ConfigService configService = (ConfigService) microApplicationContext.findServiceByInterface(ConfigService.class.getName());
            // Only the exact string "true" enables preload, so a missing ConfigService, a null
            // value or text such as "TRUE" leaves it off.
            boolean preloadEnabled = configService != null && "true".equals(configService.getConfig("tablauncher_preload_userinfo"));
            TraceLogger.i("TabLauncherFragment", "tablauncher preload userinfo: " + preloadEnabled);
            if (preloadEnabled) {
                TraceLogger.i("TabLauncherFragment", "tablauncher preload userinfo: " + Thread.currentThread().getPriority());
                // 10 is Thread.MAX_PRIORITY, and the previous priority is only logged, not saved.
                Thread.currentThread().setPriority(10);
                GestureService gestureService = (GestureService) this.this$0.mMicroApplicationContext.getExtServiceByInterface(GestureService.class.getName());
                // Without a GestureService the shared static field keeps whatever value it held
                // before.
                if (gestureService != null) {
                    LaunchRouter.sGestureStrategyLaunch = GestureDataCenter.getInstance().gestureStrategyLaunch(gestureService.isCanPassGesture(), this.val$data);
                }
            }
        } catch (Throwable throwable) {
            TraceLogger.e("TabLauncherFragment", "preload userinfo failed.", throwable);
        } finally {
            // Runs on every path, including when preload is off or an exception was logged, and
            // always leaves the thread at 1 (Thread.MIN_PRIORITY), not at its earlier priority.
            Thread.currentThread().setPriority(1);
        }
    }
}
