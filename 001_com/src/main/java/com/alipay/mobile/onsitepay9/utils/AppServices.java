/*
 * Gives static access to services registered with the running application's micro-application
 * context, and sends a link either to the H5 container or to the scheme service. No getter caches
 * anything: each one fetches the application singleton, asks its context for the service keyed by
 * the interface's class name, and casts the result. Most getters use getExtServiceByInterface,
 * while the scheme and multimedia image lookups use findServiceByInterface. openUrlOrScheme builds
 * on getH5Service and processScheme, and isWeiboInstalled asks the package manager about a single
 * package.
 */
package com.alipay.mobile.onsitepay9.utils;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.base.config.ConfigService;
import com.alipay.mobile.beehive.service.FinChannelIconService;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ShareService;
import com.alipay.mobile.framework.service.common.SchemeService;
import com.alipay.mobile.framework.service.ext.ShortCutService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.h5container.api.H5Bundle;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.onsitepayservice.api.OnsitepayLoopService;
import com.alipay.mobile.onsitepayservice.api.OnsitepayPayCodeService;
import com.alipay.mobile.security.otp.OtpManager;

public final class AppServices {
	@SuppressWarnings("unchecked")
	public static final FinChannelIconService getFinChannelIconService(){
		return (FinChannelIconService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(FinChannelIconService.class.getName());
	}
    /**
     * 调用h5cotainer接口，如果是http打开应用，否则是scheme协议
     */
    public static void openUrlOrScheme(String talkingDataUrl) {
        // Null and empty input both return here, so neither branch below ever parses an empty
        // link.
        if (TextUtils.isEmpty(talkingDataUrl)) {
            return;
        }
        if (talkingDataUrl.toLowerCase().startsWith("http")) {
            // The page is started on top of whichever micro application is currently running, and
            // the link is passed under the bundle key "url".
            MicroApplication topApp = AlipayApplication.getInstance().getMicroApplicationContext().findTopRunningApp();
            Bundle params = new Bundle();
            params.putString("url", talkingDataUrl);
            H5Bundle bundle = new H5Bundle(params);
            AppServices.getH5Service().startPage(topApp, bundle);
        }else{
            processScheme(talkingDataUrl);
        }
    }
	@SuppressWarnings("unchecked")
	public static final OtpManager getOtpManager(){
		return (OtpManager) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(OtpManager.class.getName());
	}
	/**
	 * Parses the string as a Uri and hands it to the scheme service, returning true only when
	 * process returns 0. It looks the service up itself with the same findServiceByInterface call
	 * that getSchemeService uses.
	 */
	public static final boolean processScheme(String scheme){
		return ((SchemeService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SchemeService.class.getName())).process(Uri.parse(scheme)) == 0;
	}
	@SuppressWarnings("unchecked")
	public static final AuthService getAuthService(){
		return (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AuthService.class.getName());
	}
	@SuppressWarnings("unchecked")
	public static final ShortCutService getShortCutService(){
		return (ShortCutService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ShortCutService.class.getName());
	}
	@SuppressWarnings("unchecked")
	public static final OnsitepayLoopService getOnsitepayLoopService(){
		return (OnsitepayLoopService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(OnsitepayLoopService.class.getName());
	}
	@SuppressWarnings("unchecked")
	public static final OnsitepayPayCodeService getOnsitepayPayCodeService(){
		return (OnsitepayPayCodeService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(OnsitepayPayCodeService.class.getName());
	}
    public static final H5Service getH5Service() {
        return (H5Service) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(H5Service.class.getName());
    }
	@SuppressWarnings("unchecked")
	public static final ConfigService getConfigService(){
		return (ConfigService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ConfigService.class.getName());
	}

	/**
	 * Uses findServiceByInterface rather than getExtServiceByInterface, the same as the scheme
	 * service lookups in this class.
	 */
	public static final MultimediaImageService getMultimediaImageService() {
		return (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext()
				.findServiceByInterface(MultimediaImageService.class.getName());
	}
	public static final AdvertisementService getAdvertisementService(){
		return (AdvertisementService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(AdvertisementService.class.getName());
	}

	public static final ShareService getShareService(){
		return (ShareService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(ShareService.class.getName());
	}
	public static final SchemeService getSchemeService() {
		return (SchemeService)AlipayApplication.getInstance().getMicroApplicationContext()
				.findServiceByInterface(SchemeService.class.getName());
	}

	/**
	 * getPackageInfo throws NameNotFoundException when the named package is absent, and that
	 * becomes false. A successful lookup returns true.
	 */
	public static final boolean isWeiboInstalled() {
		PackageManager pm = AlipayApplication.getInstance().getApplicationContext().getPackageManager();
		try {
			pm.getPackageInfo("com.sina.weibo", PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
