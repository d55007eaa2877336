/*
 * Navigation helpers for the public platform chat. They open system settings or a location request
 * when location is unavailable, start the public account home or target list apps with a Bundle of
 * parameters, and send an action URL to either the scheme service or an H5 page. The settings jump
 * does not call startActivity directly. It builds an AspectJ join point from
 * startActivityStaticPart and hands a StartActivityClosure to AliAspectCenter, and that closure
 * ends in the static startActivity below. App launch failures are logged and not rethrown.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.jump;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.mobile.antui.basic.AUToast;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.common.androidannotations.MicroServiceUtil;
import com.alipay.mobile.common.lbs.LBSCommonUtil;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.publicsvc.ppchat.proguard.resources.StringIds;
import com.alipay.mobile.pubsvc.app.util.LocationRequester;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class JumpUtils {
    /**
     * Describes the context.startActivity call once, at class load, so each settings jump only has
     * to build a join point with its actual arguments.
     */
    private static final JoinPoint.StaticPart startActivityStaticPart;

    static {
        Factory factory = new Factory("JumpUtils.java", JumpUtils.class);
        startActivityStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("401", "startActivity", "android.content.Context", "android.content.Intent", "arg0", "", "void"), 148);
    }

    /**
     * Target of StartActivityClosure.run. It is static and package-visible so the closure can
     * reach it.
     */
    static final void startActivity(Context context, Intent intent) {
        context.startActivity(intent);
    }

    /**
     * Behaviour depends on the PUBLIC_PLATFORM_LOCATION_PERMISSION_JUMP config value. With
     * "SELF_JUMP", a missing app location permission opens this package's system app details page,
     * and granted permission with GPS off is only logged. Any other value, including a missing
     * one, hands off to LocationRequester with the current user id and scanResult.
     */
    public static void goToAppSetting(Context context, String scanResult) {
        ConfigService configService = (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(ConfigService.class.getName());
        String configvalue = configService.getConfig("PUBLIC_PLATFORM_LOCATION_PERMISSION_JUMP");
        LogCatUtil.info("PP_JumpUtils", "goToAppSetting config value = " + configvalue);
        if (TextUtils.equals(configvalue, "SELF_JUMP")) {
            if (LBSCommonUtil.isAppPermissionOPen()) {
                if (!LBSCommonUtil.isGpsSwitchOPen()) {
                    LogCatUtil.info("PP_JumpUtils", "goToAppSetting: GpsSwitchClose");
                }
            } else {
                LogCatUtil.info("PP_JumpUtils", "goToAppSetting: noAppPermission");
                // If the settings activity cannot be started, the user sees a toast instead of an
                // unhandled exception.
                try {
                    Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                    localIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                    JoinPoint makeJP = Factory.makeJP(startActivityStaticPart, null, context, localIntent);
                    // The argument array order (context, intent, join point) must match the
                    // indexes that StartActivityClosure.run reads.
                    AliAspectCenter.aspectOf().doAspect(new StartActivityClosure(new Object[]{context, localIntent, makeJP}).linkClosureAndJoinPoint(16));
                } catch (Exception e) {
                    LogCatUtil.error("PP_JumpUtils", "goToAppSetting fail", e);
                    AUToast.makeToast(context, StringIds.go_to_app_setting_notice, 0).show();
                }
            }
            return;
        }
        LogCatUtil.info("PP_JumpUtils", "goToAppSetting, use LBS SERVICES TO JUMP");
        LocationRequester locationRequester = new LocationRequester();
        AlipayApplication.getInstance().getMicroApplicationContext().getTopApplication();
        locationRequester.requestLocation(PubSvcUtil.getCurrentUserId(), scanResult);
    }

    /**
     * Opens the public account home with the back-home flag set, and a launch failure is only
     * logged. Unlike openTargetList, it has no null check on publicId.
     */
    public static void openPublicHome(String publicId, String sourceId, String sourceParam) {
        Bundle params = new Bundle();
        params.putString("publicId", publicId);
        params.putString("followType", "PUBLIC");
        params.putString("isBackHome", "true");
        params.putString("sourceId", sourceId);
        params.putString("sourceParam", sourceParam);
        params.putString("backPublicTab", "1");
        try {
            AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000002", "20000047", params);
        } catch (AppLoadException e) {
            LogCatUtil.error("StackTrace", e);
        }
    }

    /**
     * Does nothing when publicId is null. Otherwise it starts the target list with back-home off
     * and backPublicTab "0".
     */
    public static void openTargetList(String publicId, String publicName, String sourceId, String sourceParam) {
        if (publicId != null) {
            Bundle params = new Bundle();
            params.putString("publicId", publicId);
            params.putString("publicName", publicName);
            params.putString("followType", "PUBLIC");
            params.putString("actionType", "TARGET_LIST");
            params.putString("isBackHome", "false");
            params.putString("sourceParam", sourceParam);
            params.putString("backPublicTab", "0");
            params.putString("sourceId", sourceId);

            try {
                AlipayApplication.getInstance().getMicroApplicationContext().startApp("20000048", "20000042", params);
            } catch (AppLoadException e) {
                LogCatUtil.error("StackTrace", e);
            }
        }
    }

    public static boolean handleActionUrl(String url) {
        LogCatUtil.info("PP_JumpUtils", "actionUrl: url=" + url);

        if (TextUtils.isEmpty(url)) {
            LogCatUtil.warn("PP_JumpUtils", "actionUrl: url is empty");
            return false;
        } else if (url.startsWith("alipays")) {
            SchemeService schemeService = (SchemeService) MicroServiceUtil.getServiceByInterface(SchemeService.class);
            if (schemeService == null) {
                LogCatUtil.error("PP_JumpUtils", "actionUrl: schemeService is null");
                return false;
            } else {
                schemeService.process(Uri.parse(url));
                LogCatUtil.info("PP_JumpUtils", "actionUrl: after schemeServer.process");
                return true;
            }
        } else if (!url.startsWith("http://") && !url.startsWith("https://")) {
            LogCatUtil.warn("PP_JumpUtils", "action url invalide, action = " + url);
            return false;
        } else {
            LogCatUtil.info("PP_JumpUtils", "h5 action url:" + url);
            H5Service h5ActionService = (H5Service) MicroServiceUtil.getExtServiceByInterface(H5Service.class);
            // A missing H5 service is only logged, and the method still returns true below.
            if (h5ActionService == null) {
                LogCatUtil.info("PP_JumpUtils", "h5 service is null");
            } else if (StringUtils.isNotEmpty(url)) {
                if (!url.startsWith("http://") && !url.startsWith("https://")) {
                    url = "http://" + url;
                }

                // The page is started with no parent MicroApplication, and its options are passed
                // as string entries inside an H5Bundle.
                Bundle params = new Bundle();
                H5Bundle bundle = new H5Bundle();
                params.putString("u", url);
                params.putString("st", "YES");
                params.putString("sb", "NO");
                params.putString("sl", "YES");
                params.putString("rt", "YES");
                params.putString("CDP_H5_PARAM", "publicplatform");
                bundle.setParams(params);
                h5ActionService.startPage((MicroApplication) null, bundle);
                LogCatUtil.info("PP_JumpUtils", "after H5,url :" + url);
            }

            return true;
        }
    }
}
