/*
 * Provides one lazily created tile for the home app list with app id 20000081, the "more" label
 * and its description, and a fixed local icon. getInstance builds the AppEntity on the first call
 * using the given context. On every call it then rereads the name and description from the
 * framework's application context. Launching hands the same id to LauncherAppUtils.startHomeApp,
 * so the tile and its target stay in step.
 */
package com.alipay.android.phone.home.app;

import android.content.Context;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.home.manager.LauncherAppUtils;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;

public class HomeClassifiedApp extends BaseApp {
	private static HomeClassifiedApp instance = null;
	public static final String className = HomeClassifiedApp.class.getName();

	/**
	 * Only the first getInstance call reaches here; later calls ignore their context argument.
	 */
	private HomeClassifiedApp(Context context) {
		appInfo = new AppEntity();
		appInfo.setAppId("20000081");
		setAppNameAndDesc(context.getResources().getString(R.string.recent_more),
		        context.getResources().getString(R.string.appcenter_more_desc));
		appInfo.setInstallerType("nativeApp");
		appInfo.setAlipayApp(true);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public static HomeClassifiedApp getInstance(Context context) {
		if (instance == null) {
			instance = new HomeClassifiedApp(context);
		}
		// Reapplied on each call, not just at creation, so the label always comes from the current
		// application resources.
		instance.setAppNameAndDesc(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getResources().getString(R.string.recent_more),
		        AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getResources().getString(R.string.appcenter_more_desc));
		return instance;
	}

	@Override
	public int getLocalIconId() {
		return R.drawable.app_recent_more;
	}

	@Override
	public int getLocalIconIdByStage(String stageCode) {
		// The stage code is ignored; every stage shows the same drawable.
		return R.drawable.app_recent_more;
	}

	@Override
	public void authAndLaunch(Bundle bundle) {
		// The bundle is ignored; the launch always uses this fixed id.
		LauncherAppUtils.startHomeApp("20000081");
	}

	private void setAppNameAndDesc(String name, String desc) {
		appInfo.setName(name);
		appInfo.setDesc(desc);
	}
}
