/*
 * Static helpers over the older framework permission guide service, keyed by a scene string from
 * the caller. Both look the service up on each call, catch any Throwable into the "PedoMeter"
 * trace log and return false in that case.
 */
package com.alipay.mobile.healthcommon.H5Plugin;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.PermissionGuideService;

public class OldPermissionGuide {

    public OldPermissionGuide() {
    }

    public static boolean isPermissionValid(String paramString) {
        boolean bool = false;
        try {
            MicroApplicationContext localMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Class localClass = PermissionGuideService.class;
            // A missing service makes this call throw a NullPointerException, which the catch
            // turns into false.
            bool = ((PermissionGuideService) localMicroApplicationContext.findServiceByInterface(localClass.getName())).isPermissionGuideValid(paramString);
        } catch (Throwable localThrowable) {
            LoggerFactory.getTraceLogger().error("PedoMeter", localThrowable);
        }
        return bool;
    }

    public static boolean startPermissionGuide2(String paramString) {
        boolean bool = false;
        try {
            MicroApplicationContext localMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Class localClass = PermissionGuideService.class;
            PermissionGuideService localPermissionGuideService = (PermissionGuideService) localMicroApplicationContext.findServiceByInterface(localClass.getName());
            // The return value comes straight from startPermissionGuide, while the later finish or
            // failure is reported separately through LaunchResultLogger; "pedometer" is passed as
            // the third argument.
            PermissionGuideService.LaunchCallback localLaunchCallback = new LaunchResultLogger();
            bool = localPermissionGuideService.startPermissionGuide(paramString, localLaunchCallback, "pedometer");
        } catch (Throwable localThrowable) {
            LoggerFactory.getTraceLogger().error("PedoMeter", localThrowable);
        }
        return bool;
    }
}
