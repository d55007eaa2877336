/*
 * Installs a home-screen shortcut for the barcode pay page through the shortcut service, or
 * rewrites an existing one the first time installShortCutOnce runs. requestShortCutPermission
 * either installs at once or starts a permission guide. Its callback, ShortCutPermissionCallback,
 * then performs the same install through installShortCutWithResources. Every lookup and install
 * uses the same app id string, label and icon, plus a params map that starts with source=shortcut.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;
import com.alipay.mobile.onsitepay.Drawable2;
import com.alipay.mobile.onsitepay.OnsitePayStrings;

import java.util.HashMap;
import java.util.Map;

public final class BarCodeShortCutHelper {
    private static Boolean permissionChecked;
    /**
     * shortcut是否更新的标志，这个值只会设置为true，不会重新设置为false
     */
    private static Boolean shortCutUpdated;

    public static void requestShortCutPermission()
    {
        final ShortCutService shortCutService = AppServices.getShortCutService();

        // A missing config value fails the case-insensitive "false" test. It therefore leads to
        // the permission guide unless the service reports direct install support.
        String isPermissionSdkEnabled = ConfigUtilBiz.getConfigFromConfigServer("OSP_USE_PERMISSION_SDK");
        if (shortCutService.isSupportInstallDesktopShortCut() || "false".equalsIgnoreCase(isPermissionSdkEnabled))
        {
        	installShortCutWithResources();
        }
        else
        {
            // This method returns right after starting the guide, and the install is left to the
            // callback.
            PermissionGuideService permissionService = (PermissionGuideService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(PermissionGuideService.class.getName());
            permissionService.startPermissionGuide(
                    "fastpaymentpg",
                    new PermissionType[]{PermissionType.SHORTCUT},
                    new ShortCutPermissionCallback());
        }
    }

    /**
     * Returns false on every path, including a null activity, which returns before any preference
     * is read.
     */
    public static boolean installShortCutOnce(final Activity activity) {
        // 如果在更新后第一次运行，先创建快捷图标，并将快捷图标更新标识设置为true

        if(null == activity)
        {
            return false;
        }

        // The static Boolean is null until it is first read from preferences, so later calls in
        // the same process skip the read. Once it is true it stays true.
        if(null == shortCutUpdated)
        {
            shortCutUpdated = activity.getSharedPreferences("BarCodeShortCutConfig", Context.MODE_PRIVATE).getBoolean("SSS_SHORTCUT_UPDATED", false);
        }
        if (!shortCutUpdated) {

            // The flag is committed before the shortcut checks run. The rewrite is therefore
            // attempted at most once per stored preference, even when no shortcut exists or the
            // reinstall throws.
            SharedPreferences.Editor editor = activity.getSharedPreferences("BarCodeShortCutConfig", Context.MODE_PRIVATE).edit();
            editor.putBoolean("SSS_SHORTCUT_UPDATED", true);
            editor.commit();
            shortCutUpdated = true;

            final ShortCutService shortCutService = AppServices.getShortCutService();
            String shortName = activity.getString(OnsitePayStrings.barcode_pay);
            final Bitmap shortCutIcon =  BitmapFactory.decodeResource(activity.getResources(),
            		Drawable2.shortcut_icon);
            final Map normalParams = new HashMap();
            normalParams.put("source", "shortcut");

            //查询是否在桌面创建了快捷方式
            boolean isInstallBefore = shortCutService.isThereAShortCutOnDesktop(
                    "20000056",
                    shortName,
                    shortCutIcon, normalParams);
            // When the desktop query finds nothing, the service's record of an earlier install is
            // checked as well. Only if both say no does the method leave without touching any
            // shortcut.
            if(!isInstallBefore){
                isInstallBefore = shortCutService.isShortCutInstalledBefore("20000056", shortName, shortCutIcon, normalParams);
            }
            if(!isInstallBefore){
                return false;
            }

            try {
                // The uninstall runs with the map holding only source=shortcut. The two force
                // entries are added afterwards, so only the reinstall carries them.
                shortCutService.uninstallAppSchemeShortCut("20000056", shortName, shortCutIcon, normalParams, null);
                normalParams.put("FORCE_SCHEME_ACTIVITY", "com.eg.android.AlipayGphone.FastStartActivity");
                normalParams.put("FORCE_SCHEME_PREFIX", "alipayss://platformapi/startapp?appId=");
                shortCutService.installAppSchemeShortCut("20000056", shortName, shortCutIcon, normalParams, null);
                LoggerFactory.getTraceLogger().debug("BarCodeShortCutHelper", "update shortcut of barcodepay");
            }catch(Exception e){
                LoggerFactory.getTraceLogger().error("BarCodeShortCutHelper","", e);
            }

        }

        return false;
    }

    /**
     * Any exception, including one from a null service, leaves the default false.
     */
    public static boolean querySupportShortCut() {
        boolean isSupport = false;
        try {
            ShortCutService shortCutService = AppServices.getShortCutService();
            LoggerFactory.getTraceLogger().debug("BarCodeShortCutHelper", "begin query isSupportInstallDesktopShortCut");
            isSupport = shortCutService.isSupportInstallDesktopShortCut();
            LoggerFactory.getTraceLogger().debug("BarCodeShortCutHelper", "isSupportInstallDesktopShortCut get " + isSupport);
        }catch(Exception e){
            LoggerFactory.getTraceLogger().debug("BarCodeShortCutHelper", String.valueOf(e));
        }

        return isSupport;
    }

    /**
     * Reads the label and icon through the bundle's Resources instead of an Activity, so the
     * permission callback can call it. Only the install call is guarded: a failure while loading
     * resources or decoding the icon propagates to the caller.
     */
    static void installShortCutWithResources()
    {
    	final ShortCutService shortCutService = AppServices.getShortCutService();
        final Map normalParams = new HashMap();
        normalParams.put("source", "shortcut");
        final Resources res = AlipayApplication.getInstance().getBundleContext().getResourcesByBundle("android-phone-wallet-onsitepay");
        String shortName = res.getString(OnsitePayStrings.barcode_pay);
        final Bitmap shortCutIcon = BitmapFactory.decodeResource(res,
                Drawable2.shortcut_icon);

        try {
            normalParams.put("FORCE_SCHEME_ACTIVITY", "com.eg.android.AlipayGphone.FastStartActivity");
            normalParams.put("FORCE_SCHEME_PREFIX", "alipayss://platformapi/startapp?appId=");
            shortCutService.installAppSchemeShortCut("20000056",
                    shortName,
                    shortCutIcon,
                    normalParams, null);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("BarCodeShortCutHelper", "add short cut exception " + e);
        }
    }
}
