/*
 * Reads the current process startup time by reflection from the launcher application singleton. It
 * stores that time in ScanLogLauncher.lastScanTime, which is the value BootRecordThread subtracts
 * from elapsedRealtime.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

final class FrameworkBootRecordThread extends Thread {

    @Override
    public final void run() {
        try {
            Class quinoxLauncherCls = Class.forName("com.alipay.mobile.quinox.LauncherApplication");
            Method getInstanceMethod = quinoxLauncherCls.getDeclaredMethod("getInstance");
            getInstanceMethod.setAccessible(true);
            // getInstance is static, so it is invoked with a null receiver.
            Object quinoxLauncherApplicationInstance = getInstanceMethod.invoke(null);
            Field startupField = quinoxLauncherCls.getDeclaredField("mCurrentProcessStartupTime");
            startupField.setAccessible(true);
            ScanLogLauncher.lastScanTime = startupField.getLong(quinoxLauncherApplicationInstance);
        } catch (Exception e) {
            ScanLogLauncher.lastScanTime = 0;
        }
        LoggerFactory.getTraceLogger().debug("ScanBehaviorRecorder", "recordFrameworkBoot:" + ScanLogLauncher.lastScanTime);
    }
}
