/*
 * Asks the permission guide service whether a guide can be shown for self-starting and background
 * permissions, and starts the guide only for the types that are still valid.
 * isPermissionGuideValid narrows the shared static currentPermissionTypes from the service's
 * answer, and startPermissionGuide passes that field on. The check should therefore run before the
 * start; without it, both types are used.
 */
package com.alipay.android.launcher.notify;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;

public class NewStartupSlowGuider {

    /**
     * Shared between the two methods and holding both types at first.
     */
    private static PermissionType[] currentPermissionTypes;
    private static final PermissionType[] permissionTypesAll = {PermissionType.SELFSTARTING, PermissionType.BACKGROUNDER};
    private static final PermissionType[] permissionTypesSelfStarting = {PermissionType.SELFSTARTING};
    private static final PermissionType[] permissionTypesBackgrounder = {PermissionType.BACKGROUNDER};

    static {
        currentPermissionTypes = permissionTypesAll;
    }

    public static boolean isPermissionGuideValid() {
        boolean isPermissionGuideValid = true;
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            PermissionGuideService permissionGuideService = (PermissionGuideService) microApplicationContext.
                    findServiceByInterface(PermissionGuideService.class.getName());
            boolean[] results = permissionGuideService.isPermissionGuideValid("StartupSlowNotification", permissionTypesAll);
            // Results are read by position to match permissionTypesAll: index 0 for self-starting
            // and index 1 for background. Example: [true, false] keeps only self-starting, while
            // [false, false] makes the guide invalid and resets the selection to both types.
            if (!results[0] || !results[1]) {
                if (results[0]) {
                    currentPermissionTypes = permissionTypesSelfStarting;
                } else if (results[1]) {
                    currentPermissionTypes = permissionTypesBackgrounder;
                } else {
                    isPermissionGuideValid = false;
                    currentPermissionTypes = permissionTypesAll;
                }
            } else {
                currentPermissionTypes = permissionTypesAll;
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("NewStartupSlowGuider", e);
            // A failed lookup or call counts as invalid and leaves the selection as it was.
            isPermissionGuideValid = false;
        }
        LoggerFactory.getTraceLogger().info("NewStartupSlowGuider", "isPermissionGuideValid: " + isPermissionGuideValid);
        return isPermissionGuideValid;
    }

    public static boolean startPermissionGuide() {
        boolean startPermissionGuide = false;
        try {
            MicroApplicationContext microApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            PermissionGuideService permissionGuideService = (PermissionGuideService) microApplicationContext.
                    findServiceByInterface(PermissionGuideService.class.getName());
            // Stays false if the service lookup or the start call throws.
            startPermissionGuide = permissionGuideService.startPermissionGuide("StartupSlowNotification", currentPermissionTypes, null);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("NewStartupSlowGuider", e);
        }
        LoggerFactory.getTraceLogger().info("NewStartupSlowGuider", "startPermissionGuide: " + startPermissionGuide);
        return startPermissionGuide;
    }
}
