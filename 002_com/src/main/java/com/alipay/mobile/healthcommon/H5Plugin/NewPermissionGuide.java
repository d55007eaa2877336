/*
 * Wraps the newer permission guide service for two guide scenes: "SportPG", checked against
 * SELFSTARTING, and "PedometerHealth", checked against SHINFO. Each method looks the service up in
 * the micro-application context on every call, so no service reference is kept. Every method
 * catches any Throwable, logs it under the "PedoMeter" tag and falls back to false, so callers
 * only ever see a boolean. Only the auto-boot start writes its result to MdapLogger.
 */
package com.alipay.mobile.healthcommon.H5Plugin;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.healthcommon.log.MdapLogger;

public class NewPermissionGuide
{
    /**
     * One-element permission lists built once in the static block and passed as the permission
     * list for each scene.
     */
    private static final PermissionType[] selfStartingPermissions;
    private static final PermissionType[] shinfoPermissions;
    /**
     * The only non-final list; the static block points it at the same array as
     * selfStartingPermissions, so the auto-boot start asks for SELFSTARTING.
     */
    private static PermissionType[] defaultPermissions;

    static
    {
        PermissionType[] arPermissionType = new PermissionType[1];
        PermissionType localPermissionType1 = PermissionType.SELFSTARTING;
        arPermissionType[0] = localPermissionType1;
        selfStartingPermissions = arPermissionType;
        PermissionType[] arPermissionType1 = new PermissionType[1];
        PermissionType localPermissionType2 = PermissionType.SHINFO;
        arPermissionType1[0] = localPermissionType2;
        shinfoPermissions = arPermissionType1;
        defaultPermissions = selfStartingPermissions;
    }

    public static boolean isSportPermissionGuideValid() {
        try
        {
            MicroApplicationContext localMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Class localClass = PermissionGuideService.class;
            // Only element 0 of the returned array is read; an empty array or a missing service
            // throws here, and the catch turns that into false.
            return ((PermissionGuideService)localMicroApplicationContext.findServiceByInterface(localClass.getName())).isPermissionGuideValid("SportPG",selfStartingPermissions)[0];
        }
        catch (Throwable localThrowable)
        {
            String str3 = "PedoMeter";
            LoggerFactory.getTraceLogger().error(str3, localThrowable);
        }
        return false;
    }

    public static boolean startAutoBootPermissionGuide()
    {
        boolean bool = false;
        try
        {
            MicroApplicationContext localMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Class localClass = PermissionGuideService.class;
            PermissionGuideService localPermissionGuideService = (PermissionGuideService)localMicroApplicationContext.findServiceByInterface(localClass.getName());
            Object localObject1 = "SportPG";
            PermissionType[] arrayOfPermissionType = defaultPermissions;
            // The four-argument overload with true is used only here; the pedometer start below
            // uses the three-argument form.
            bool = localPermissionGuideService.startPermissionGuide((String)localObject1,arrayOfPermissionType, null,true);
        }
        catch (Throwable localThrowable)
        {
            String str1 = "PedoMeter";
            LoggerFactory.getTraceLogger().error(str1, localThrowable);
        }
        // The event is written after the try block, so a failed lookup or a thrown exception is
        // still recorded, as false with param2 "autoboot".
        MdapLogger localMdapLogger = new MdapLogger("PermissionGuideService");
        Boolean localBoolean = Boolean.valueOf(bool);
        localMdapLogger.setParam1(localBoolean).setParam2("autoboot").commit();
        return bool;
    }

    public static boolean isPedometerPermissionGuideValid()
    {
        try
        {
            MicroApplicationContext localMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Class localClass = PermissionGuideService.class;
            // Same pattern as the sport check, but for the "PedometerHealth" scene and the SHINFO
            // list.
            return ((PermissionGuideService)localMicroApplicationContext.findServiceByInterface(localClass.getName())).isPermissionGuideValid("PedometerHealth",shinfoPermissions)[0];
        }
        catch (Throwable localThrowable)
        {
            String str3 = "PedoMeter";
            LoggerFactory.getTraceLogger().error(str3, localThrowable);
        }
        return false;
    }


    public static boolean startPedometerPermissionGuide()
    {
        boolean str2 = false;
        try
        {
            MicroApplicationContext localMicroApplicationContext = LauncherApplicationAgent.getInstance().getMicroApplicationContext();
            Class localClass = PermissionGuideService.class;
            PermissionGuideService localPermissionGuideService = (PermissionGuideService)localMicroApplicationContext.findServiceByInterface(localClass.getName());
            Object localObject1 = "PedometerHealth";
            PermissionType[] arrayOfPermissionType = shinfoPermissions;
            // Unlike the auto-boot start, this result is not sent to MdapLogger; only exceptions
            // reach the trace log.
            str2 = localPermissionGuideService.startPermissionGuide((String)localObject1,arrayOfPermissionType, null);
        }
        catch (Throwable localThrowable)
        {
            String str1 = "PedoMeter";
            LoggerFactory.getTraceLogger().error(str1, localThrowable);
        }
        return str2;
    }
}
