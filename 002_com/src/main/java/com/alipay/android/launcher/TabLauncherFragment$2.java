/*
 * Builds a CI on the application context and returns with an info log when CI.isDeviceRooted is
 * false. Otherwise it branches on the byte returned by CI.checkXposed with the instance's
 * hookPattern.
 */
package com.alipay.android.launcher;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.alipay.mobile.base.security.CI;
import com.alipay.mobile.base.security.CI$1;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.framework.LauncherApplicationAgent;

class TabLauncherFragment$2 implements Runnable {
    final /* synthetic */ TabLauncherFragment this$0;

    TabLauncherFragment$2(TabLauncherFragment tabLauncherFragment) {
        this.this$0 = tabLauncherFragment;
    }

    @Override // java.lang.Runnable
    public void run() {
        CI injectionChecker = new CI(LauncherApplicationAgent.getInstance().getApplicationContext());
        if (!CI.isDeviceRooted()) {
            // The log text is Base64-decoded at run time with flag 0 (Base64.DEFAULT).
            LoggerFactory.getTraceLogger().info("CI", new String(Base64.decode("bm90IHJvb3Qu", 0)));
            return;
        }
        // Result 1 posts a CI$1 built from the same instance to the main Looper so it runs on the
        // UI thread. Result 2 reports an exception under MONITORPOINT_CLIENTSERR, and any other
        // value does nothing.
        byte checkXposed = CI.checkXposed(ClassLoader.getSystemClassLoader(), injectionChecker.hookPattern);
        if (checkXposed == 1) {
            new Handler(Looper.getMainLooper()).post(new CI$1(injectionChecker));
        } else if (checkXposed == 2) {
            LoggerFactory.getMonitorLogger().exception(ExceptionID.MONITORPOINT_CLIENTSERR, new Exception(new String(Base64.decode("SG9vaw==", 0))));
        }
    }
}
