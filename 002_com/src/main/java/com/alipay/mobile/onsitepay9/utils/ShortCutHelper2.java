/*
 * Creates and refreshes a desktop shortcut through ShortCutService, using a fixed app id, the
 * barcode_pay string, the shortcut_icon bitmap and scheme extras. createShortCut installs directly
 * when the service supports shortcuts or a server config switch turns the permission guide off;
 * otherwise it runs the guide, and ShortCutGuideCallback installs afterward. updateShortCut
 * reinstalls an existing shortcut with the scheme extras once, remembered in SharedPreferences and
 * a static cache. installShortCut takes its resources from a named bundle, so it needs no
 * Activity.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.android.phone.mobilesdk.permission.guide.PermissionGuideService;
import com.alipay.android.phone.mobilesdk.permission.guide.PermissionType;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.onsitepay.DrawableResources;
import com.alipay.mobile.onsitepay.StringIds;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

import java.util.HashMap;
import java.util.Map;

public final class ShortCutHelper2 {
    private static Boolean supportCache = null;
    /**
     * Null until first read from SharedPreferences, then mirrors the stored "SSS_SHORTCUT_UPDATED"
     * flag for the rest of the process.
     */
    private static Boolean shortcutUpdated = null;

    /**
     * 创建桌面快捷方式,不支持时先走权限引导
     */
    public static void createShortCut(Activity activity) {

        ShortCutService shortCutService = ServiceUtil2.getShortCutService();

        // 权限管理接口开关
        String forceGuideForShortcut = ConfigUtilBiz.getConfigFromConfigServer("OSP_USE_PERMISSION_SDK");
        // The config value turns the guide off only when it equals "false" ignoring case; a
        // missing value leaves the guide on.
        if (shortCutService.isSupportInstallDesktopShortCut() || "false".equalsIgnoreCase(forceGuideForShortcut)) {
            installShortCut();

        } else {
            ((PermissionGuideService) ServiceUtil2.getExtService(PermissionGuideService.class)).startPermissionGuide(
                    activity, "fastpaymentpg", new PermissionType[] { PermissionType.SHORTCUT },
                    new ShortCutGuideCallback());
        }
    }

    /**
     * Any exception, including one from a failed service lookup, makes the result false and is
     * only logged at debug level.
     */
    public static boolean isShortCutSupported() {
        boolean supportFlag = false;
        try {
            // 查询是否支持安装桌面快捷方式
            ShortCutService shortCutService = ServiceUtil2.getShortCutService();

            LoggerFactory.getTraceLogger().debug("BarCodeShortCutHelper",
                    "begin query isSupportInstallDesktopShortCut");
            supportFlag = shortCutService.isSupportInstallDesktopShortCut();
            LoggerFactory.getTraceLogger().debug("BarCodeShortCutHelper",
                    "isSupportInstallDesktopShortCut get " + supportFlag);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("BarCodeShortCutHelper", String.valueOf(e));
        }
        return supportFlag;
    }

    public static boolean updateShortCut(Activity activity) {
        // Stays false on every path, so the return value carries no outcome.
        boolean ret = false;
        if (activity == null) {
            return ret;
        }

        // The persisted flag is read once per process; later calls reuse the static value.
        if (null == shortcutUpdated) {
            shortcutUpdated = activity.getSharedPreferences("BarCodeShortCutConfig", Context.MODE_PRIVATE)
                    .getBoolean("SSS_SHORTCUT_UPDATED", false);
        }

        if (shortcutUpdated) {
            return ret;
        }
        // Persisted with commit before any shortcut work, so the update is tried at most once even
        // if the reinstall below throws.
        shortcutUpdated = true;
        activity.getSharedPreferences("BarCodeShortCutConfig", Context.MODE_PRIVATE).edit()
                .putBoolean("SSS_SHORTCUT_UPDATED", shortcutUpdated).commit();
        ShortCutService shortCutService = ServiceUtil2.getShortCutService();
        String appId = "20000056";
        Map catogry = null;
        String nick = activity.getString(StringIds.barcode_pay);
        Bitmap iconBmp = BitmapFactory.decodeResource(activity.getResources(), DrawableResources.shortcut_icon);
        Map<String, String> extraMap = new HashMap<String, String>();
        extraMap.put("source", "shortcut");
        // Only an existing shortcut is touched, one found on the desktop or recorded as installed
        // before; otherwise nothing is created.
        if (shortCutService.isThereAShortCutOnDesktop(appId, nick, iconBmp, extraMap)
                || shortCutService.isShortCutInstalledBefore(appId, nick, iconBmp, extraMap)) {
            try {
                // Uninstall uses extras holding only "source", as in the lookup above; the
                // force-scheme keys are added only for the reinstall.
                shortCutService.uninstallAppSchemeShortCut(appId, nick, iconBmp, extraMap, catogry);
                extraMap.put("FORCE_SCHEME_ACTIVITY", "com.eg.android.AlipayGphone.FastStartActivity");
                extraMap.put("FORCE_SCHEME_PREFIX", "alipayss://platformapi/startapp?appId=");
                shortCutService.installAppSchemeShortCut(appId, nick, iconBmp, extraMap, catogry);
                LoggerFactory.getTraceLogger().debug("BarCodeShortCutHelper", "update shortcut of barcodepay");
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("BarCodeShortCutHelper", "", e);
            }
        }
        return ret;
    }

    static void installShortCut() {
        ShortCutService shortCutService = ServiceUtil2.getShortCutService();
        // Resources come from the named bundle rather than an Activity, so the permission-guide
        // callback can call this without one.
        Resources res = AlipayApplication.getInstance().getBundleContext()
                .getResourcesByBundle("android-phone-wallet-onsitepay");
        String appId = "20000056";
        Map category = null;
        String nick = res.getString(StringIds.barcode_pay);
        Bitmap smallIcon = BitmapFactory.decodeResource(res, DrawableResources.shortcut_icon);
        Map<String, String> extras = new HashMap<String, String>();
        extras.put("source", "shortcut");
        // Install failures are logged at debug level and swallowed, so callers get no signal.
        try {
            extras.put("FORCE_SCHEME_ACTIVITY", "com.eg.android.AlipayGphone.FastStartActivity");
            extras.put("FORCE_SCHEME_PREFIX", "alipayss://platformapi/startapp?appId=");

            shortCutService.installAppSchemeShortCut(appId, nick, smallIcon, extras, category);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("BarCodeShortCutHelper", "add short cut exception " + e);
        }
    }
}
