package com.alipay.android.launcher.notify;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.ext.PermissionGuideService;

/**
 * Counterpart of NewStartupSlowGuider. It uses the framework.service.ext PermissionGuideService,
 * which takes only a guide type and no permission types: the auto boot guide.
 */
public class OldStartupSlowGuider {
    private static final String GUIDE_TYPE = "autoboot";

    public static boolean isPermissionGuideValid() {
        boolean isPermissionGuideValid = false;
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            PermissionGuideService permissionGuideService = (PermissionGuideService) microApplicationContext.
                    findServiceByInterface(PermissionGuideService.class.getName());
            isPermissionGuideValid = permissionGuideService.isPermissionGuideValid(GUIDE_TYPE);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("OldStartupSlowGuider", e);
        }
        LoggerFactory.getTraceLogger().info("OldStartupSlowGuider", "isPermissionGuideValid: " + isPermissionGuideValid);
        return isPermissionGuideValid;
    }

    public static boolean startPermissionGuide() {
        // Returns false if the service lookup or the call throws.
        boolean startPermissionGuide = false;
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            PermissionGuideService permissionGuideService = (PermissionGuideService) microApplicationContext.
                    findServiceByInterface(PermissionGuideService.class.getName());
            startPermissionGuide = permissionGuideService.startPermissionGuide(GUIDE_TYPE, null, "StartupSlowNotification");
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("OldStartupSlowGuider", e);
        }
        LoggerFactory.getTraceLogger().info("OldStartupSlowGuider", "startPermissionGuide: " + startPermissionGuide);
        return startPermissionGuide;
    }
}
