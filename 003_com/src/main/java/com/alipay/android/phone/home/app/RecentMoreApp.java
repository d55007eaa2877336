/*
 * Provides one lazily created "recent / more" tile with id RECENT_MORE, its label and description
 * from resources, and a fixed local icon. getInstance creates the AppEntity once and refreshes its
 * text from the application context on every call. Launching looks up micro application 20000001
 * and starts AppRecentUsedActivity inside it. A lookup that fails with AppLoadException is logged
 * and the click is still recorded. A lookup that returns no app ends the launch without recording
 * the click.
 */
package com.alipay.android.phone.home.app;

import android.content.Context;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.home.appgroup.AppRecentUsedActivity;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;

public class RecentMoreApp extends BaseApp {
	private static RecentMoreApp instance = null;
	private static final String className = RecentMoreApp.class.getName();

	private RecentMoreApp(Context context) {
		appInfo = new AppEntity();
		// RECENT_MORE is not a numeric app id; authAndLaunch never uses it and opens a fixed host
		// app instead.
		appInfo.setAppId("RECENT_MORE");
		setAppNameAndDesc(context.getResources().getString(R.string.recent_more),
		        context.getResources().getString(R.string.recent_more_desc));
		appInfo.setInstallerType("nativeApp");
		appInfo.setAlipayApp(true);
		if (Boolean.FALSE) {
			ClassVerifier.class.toString();
		}
	}

	public static RecentMoreApp getInstance(Context context) {
		if (instance == null) {
			instance = new RecentMoreApp(context);
		}
		// Called on each access so the name and description follow the current application
		// resources, not the context first passed in.
		instance.setAppNameAndDesc(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getResources().getString(R.string.recent_more),
		        AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getResources().getString(R.string.recent_more_desc));
		return instance;
	}

	@Override
	public int getLocalIconId() {
		return R.drawable.app_recent_more;
	}

	@Override
	public int getLocalIconIdByStage(String stageCode) {
		return R.drawable.app_recent_more;
	}

	@Override
	public void authAndLaunch(Bundle bundle) {
		MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
		try {
			// The recent-used screen is hosted by app 20000001, so that app must be found before
			// its activity can start.
			MicroApplication app = microApplicationContext.findAppById("20000001");
			if (app == null) {
				// Returning here also skips the SPM click log below.
				return;
			}
			microApplicationContext.startActivity(app, AppRecentUsedActivity.class.getName());
		} catch (AppLoadException e) {
			// Only the exception message is logged; execution carries on to the click log.
			LoggerFactory.getTraceLogger().error(className, e.getLocalizedMessage());
		}
		// Reached after a successful start or a load failure, but not when the host app is
		// missing.
		SpmLogUtil.logNoticeClick();
	}

	private void setAppNameAndDesc(String name, String desc) {
		appInfo.setName(name);
		appInfo.setDesc(desc);
	}
}
