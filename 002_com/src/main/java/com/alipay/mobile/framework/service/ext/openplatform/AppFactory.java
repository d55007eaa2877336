/*
 * Creates an App of the matching kind from an AppEntity record. createApp checks the entity with
 * checkApp, maps its installer-type string to an AppInstallerTypeEnum, builds the subclass for
 * that type and attaches the entity with setAppInfo. It returns null when the check fails, when
 * getEnum returns null, or when the type is not one of the five handled cases, so callers must
 * handle null.
 */
package com.alipay.mobile.framework.service.ext.openplatform;

import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.framework.service.ext.openplatform.apps.ApkApp;
import com.alipay.mobile.framework.service.ext.openplatform.apps.H5App;
import com.alipay.mobile.framework.service.ext.openplatform.apps.HCFApp;
import com.alipay.mobile.framework.service.ext.openplatform.apps.NativeApp;
import com.alipay.mobile.framework.service.ext.openplatform.apps.TinyApp;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;

public class AppFactory {

	public AppFactory() {
	}

	/**
	 * Fails for a null entity, a null app ID, or an installer type that is null or blank; for
	 * example "  " trims to "" and fails.
	 */
	private static boolean checkApp(AppEntity appInfo) {
		if (appInfo == null || appInfo.getInstallerType() == null
				|| "".equalsIgnoreCase(appInfo.getInstallerType().trim())
				|| appInfo.getAppId() == null) {
			return false;
		}
		return true;
	}

	public static App createApp(AppEntity appInfo) {
		if (!checkApp(appInfo)) {
			return null;
		}
		App app = null;
		AppInstallerTypeEnum installerType = AppInstallerTypeEnum.getEnum(appInfo.getInstallerType());
		if (installerType != null) {
			switch (installerType) {
			case nativeApp:
				app = new NativeApp();
				break;
			case independantApp:
				app = new ApkApp();
				break;
			case H5App:
				app = new H5App();
				break;
			case HCFApp:
				app = new HCFApp();
				break;
			case tinyApp:
				app = new TinyApp();
				break;
            default:
				break;
			}

			if (app != null) {
				app.setAppInfo(appInfo);
			}
		}

		return app;
	}

}
