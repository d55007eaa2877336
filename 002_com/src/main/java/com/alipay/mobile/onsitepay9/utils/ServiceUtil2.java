/*
 * Static helpers that fetch framework services from the MicroApplicationContext of
 * AlipayApplication by interface class name, plus a few actions built on them. Most getters use
 * getExtServiceByInterface, while getAuthService, processScheme, getMultimediaImageService and
 * getSchemeService use findServiceByInterface. openUrl sends a url either to an H5 page or to
 * scheme processing, getLastLoginedUserId reads through AuthService, and isWeiboInstalled queries
 * the PackageManager. Each call looks the service up again; nothing is cached.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.alipay.mobile.security.otp.OtpManager;

public final class ServiceUtil2 {

    /**
     * Looks up any external service by the name of the given interface class; the caller casts the
     * result, as ShortCutHelper2 does for PermissionGuideService.
     */
    public static ExternalService getExtService(Class clazz) {
        MicroApplicationContext mc = AlipayApplication.getInstance().getMicroApplicationContext();
        return (ExternalService) mc.getExtServiceByInterface(clazz.getName());
    }

    public static OtpManager getOtpManager() {
        MicroApplicationContext c = AlipayApplication.getInstance().getMicroApplicationContext();
        return (OtpManager) c.getExtServiceByInterface(OtpManager.class.getName());
    }

    public static void openUrl(String url) {

        // Null and empty urls do nothing.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // http
        if (url.toLowerCase().startsWith("http")) {
            final MicroApplicationContext mAppContext = AlipayApplication.getInstance().getMicroApplicationContext();
            final MicroApplication app = mAppContext.findTopRunningApp();
            final Bundle b = new Bundle();
            b.putString("url", url);
            H5Bundle h5Bundle = new H5Bundle(b);

            getH5Service().startPage(app, h5Bundle);
        } else { // schema
            // Any other url, such as a custom scheme, goes to processScheme, and its boolean
            // result is dropped here.
            processScheme(url);
        }
    }

    public static AuthService getAuthService() {
        MicroApplicationContext mc = AlipayApplication.getInstance().getMicroApplicationContext();

        // Unlike most getters here, this one uses findServiceByInterface rather than
        // getExtServiceByInterface.
        return (AuthService) mc.findServiceByInterface(AuthService.class.getName());
    }

    /**
     * 处理scheme
     */
    public static boolean processScheme(String url) {
        SchemeService schemeService = (SchemeService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SchemeService.class.getName());

        // True only when the scheme service returns 0 for the parsed url.
        return schemeService.process(Uri.parse(url)) == 0;
    }

    public static ShortCutService getShortCutService() {
        MicroApplicationContext mc = AlipayApplication.getInstance().getMicroApplicationContext();
        return (ShortCutService) mc.getExtServiceByInterface(ShortCutService.class.getName());
    }

    public static OnsitepayLoopService getOnsitepayLoopService() {
        MicroApplicationContext mc = AlipayApplication.getInstance().getMicroApplicationContext();
        return (OnsitepayLoopService) mc.getExtServiceByInterface(OnsitepayLoopService.class.getName());
    }

    public static OnsitepayPayCodeService getOnsitepayPayCodeService() {
        MicroApplicationContext mc = AlipayApplication.getInstance().getMicroApplicationContext();
        return (OnsitepayPayCodeService) mc.getExtServiceByInterface(OnsitepayPayCodeService.class.getName());
    }

    public static H5Service getH5Service() {
        MicroApplicationContext mc = AlipayApplication.getInstance().getMicroApplicationContext();

        return (H5Service) mc.getExtServiceByInterface(H5Service.class.getName());
    }

    public static ConfigService getConfigService() {
        MicroApplicationContext mc = AlipayApplication.getInstance().getMicroApplicationContext();

        return (ConfigService) mc.getExtServiceByInterface(ConfigService.class.getName());
    }

    /**
     * 拿到登录用户的ID
     */
    public static String getLastLoginedUserId() {
        UserInfo userInfo = ServiceUtil2.getAuthService().getLastLoginedUserInfo();
        // Null when no user info is stored for the last login, so callers must handle a null id.
        String lastLoginedUserId = userInfo != null ? userInfo.getUserId() : null;

        return lastLoginedUserId;
    }

    public static MultimediaImageService getMultimediaImageService() {
        MicroApplicationContext mc = AlipayApplication.getInstance().getMicroApplicationContext();
        return (MultimediaImageService) mc.findServiceByInterface(MultimediaImageService.class.getName());
    }

    public static AdvertisementService getAdvertisementService() {
        MicroApplicationContext mc = AlipayApplication.getInstance().getMicroApplicationContext();
        return (AdvertisementService) mc.getExtServiceByInterface(AdvertisementService.class.getName());
    }

    public static ShareService getShareService() {
        MicroApplicationContext mc = AlipayApplication.getInstance().getMicroApplicationContext();
        return (ShareService) mc.getExtServiceByInterface(ShareService.class.getName());
    }

    public static SchemeService getSchemeService() {
        MicroApplicationContext mcContext = AlipayApplication.getInstance().getMicroApplicationContext();
        return (SchemeService) mcContext.findServiceByInterface(SchemeService.class.getName());
    }

    public static boolean isWeiboInstalled() {
        // Stays true unless the PackageManager throws NameNotFoundException for the fixed package
        // name; other exceptions propagate.
        boolean ret = true;
        PackageManager packageManager = AlipayApplication.getInstance().getApplicationContext().getPackageManager();
        try {
            packageManager.getPackageInfo("com.sina.weibo", PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            ret = false;
        }
        return ret;
    }

}
