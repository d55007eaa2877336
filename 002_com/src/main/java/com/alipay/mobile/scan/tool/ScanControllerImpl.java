/*
 * Adapts CodeRouter to one ToolsCaptureActivity. It exposes that activity and its mApp, and builds
 * route settings from the activity's application when that application is a ScanApplication.
 */
package com.alipay.mobile.scan.tool;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.scan.app.ScanApplication;
import com.alipay.phone.scancode.route.CodeRouter;
import com.alipay.phone.scancode.route.ScanStats;

final class ScanControllerImpl extends CodeRouter{

	private final ToolsCaptureActivity activity;

	@Override
	public ActivityApplication getApplication() {
		return activity.mApp;
	}
	
	@Override
	public BaseFragmentActivity getActivity() {
		return activity;
	}

	@Override
	public ScanStats getRouteConfig(){
		ScanStats config;
		ActivityApplication activityApplication = activity.getActivityApplication();
		
		// For a ScanApplication, a fresh ScanStats is copied field by field from the application's
		// launch values. Any other application, or none, falls back to the base class config;
		// instanceof already rejects null.
		if(activityApplication != null && (activityApplication instanceof ScanApplication)){
			config = new ScanStats(this);
			ScanApplication application = (ScanApplication) activityApplication;
			config.sourceId = application.sourceId;
			config.sourceAppId = application.sourceAppId;
			config.scanType = application.scanType;
			config.dataType = application.dataType;
			config.callBackUrl = application.callBackUrl;
			config.actionUrl = application.actionUrl;
			config.actionText = application.actionText;
			config.extraInfo = application.extraInfo;
			config.routeSupport = application.routeSupport;
			
		}else{
			config = super.getRouteConfig();
		}
		return config;
	}

	/**
	 * Created in ToolsCaptureActivity.onCreate, which passes itself.
	 */
	ScanControllerImpl(ToolsCaptureActivity activity) {
		this.activity = activity;
	}
}
