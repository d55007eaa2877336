/*
 * Singleton home-grid entry with id RECENT_MORE. When tapped, it opens the recent-used-apps list
 * screen inside the framework app 20000001 and records a service-entry click. Like the other
 * built-in entries, it reuses the BaseApp install answers and builds its AppEntity once. Each
 * getInstance call refreshes the name and description from the application context.
 */
package com.alipay.android.phone.home.app;

import android.content.Context;
import android.os.Bundle;

import com.alipay.android.phone.home.appgroup.AppRecentUsedActivity;
import com.alipay.android.phone.home.util.SpmLogUtil;
import com.alipay.android.phone.openplatform.R;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.AppLoadException;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.framework.service.ext.openplatform.domain.AppEntity;

/**
 * 最近更多APP的描述
 *
 */
public class RecentMoreApp extends BaseApp {
	private static final String TAG = RecentMoreApp.class.getName();
	private static RecentMoreApp instance = null;
	
	private RecentMoreApp(Context ctx) {
		
		appInfo = new AppEntity();
		appInfo.setAppId("RECENT_MORE");
		updateInfo(ctx.getResources().getString(R.string.recent_more), ctx.getResources().getString(R.string.recent_more_desc));
		appInfo.setInstallerType("nativeApp");
		appInfo.setAlipayApp(true);
	}
	
	public static RecentMoreApp getInstance(Context ctx) {
		if (instance == null) {
			instance = new RecentMoreApp(ctx);
		}
		
		// Repeated on each call so the label tracks the current resources rather than those of the
		// context that first created the instance.
		instance.updateInfo(AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getResources().getString(R.string.recent_more), AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext().getResources().getString(R.string.recent_more_desc));
	
		return instance;
	}

	private void updateInfo(String name, String desc) {
		appInfo.setName(name);
		appInfo.setDesc(desc);
	}
	
	@Override
	public void authAndLaunch(Bundle param) {
		MicroApplicationContext context = AlipayApplication.getInstance().getMicroApplicationContext();
		String appId = "20000001";
		try {
			// A null result returns at once, so neither the activity starts nor the click is
			// logged; a load failure is caught below instead.
			MicroApplication target = context.findAppById(appId);
			if (target == null) {
				return;
			}
			
			Class<?> cls = AppRecentUsedActivity.class;
			// Starts AppRecentUsedActivity by class name, with the found app as its host.
			context.startActivity(target, cls.getName());
		} catch (AppLoadException e) {
			LoggerFactory.getTraceLogger().error(TAG, e.getLocalizedMessage());
		}
		// Reached after a successful start or after a logged load failure.
		SpmLogUtil.logServiceEntryClick();
	}

	@Override
	public int getLocalIconId() {
		return R.drawable.app_recent_more;
	}
	
	@Override
	public int getLocalIconIdByStage(String stage) {
		return R.drawable.app_recent_more;
	}
	
}
