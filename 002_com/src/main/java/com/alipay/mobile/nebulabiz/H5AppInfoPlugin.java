/*
 * Registers the getAppInfo bridge action and checks that an appId was sent. It then hands the
 * lookup to an AppInfoTask on the "URGENT" executor, passing this plugin, the appId, the stageCode
 * and the bridge context, so handleEvent returns without waiting. The static getVersion helper
 * picks a version string for an app.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.openplatform.app.App;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Utils;

public class H5AppInfoPlugin extends H5SimplePlugin{

	private String GET_APP_INFO = "getAppInfo";



	@Override
	public void onPrepare(H5EventFilter filter) {
		filter.addAction(GET_APP_INFO);
	}

	@Override
	public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
		boolean result = false;
		String action = event.getAction();
		JSONObject data = event.getParam();
		if (TextUtils.equals(action, GET_APP_INFO)) {
		    String appId = H5Utils.getString(data, "appId");
		    String stageCode = H5Utils.getString(data, "stageCode");
            // A missing or empty appId gets INVALID_PARAM at once, and returning true still marks
            // the event as handled.
            if(TextUtils.isEmpty(appId)){
                bridgeContext.sendError(event, H5Event.Error.INVALID_PARAM);
                return true;
            }
            // The task runs off the calling thread, so true is returned before any answer exists.
            H5Utils.getExecutor("URGENT").execute(new AppInfoTask(this, appId, bridgeContext, stageCode));
            result = true;
		}
		return result;
	}

	/**
	 * For a Nebula app, the provider's version is used unless it is empty or contains "*", so
	 * "2.*" falls back to openTinyApp.getVersion(). A missing provider or a non-Nebula app goes
	 * straight to openTinyApp, which must then be non-null.
	 */
	public static String getVersion(String appId, App openTinyApp) {
		String version = null;
		H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
		if(h5AppProvider != null && h5AppProvider.isNebulaApp(appId)){
			version = h5AppProvider.getVersion(appId);
			if(TextUtils.isEmpty(version) || version.contains("*")){
				version = openTinyApp.getVersion();
			}
		}else{
			version = openTinyApp.getVersion();
		}
		return version;
	}

}
