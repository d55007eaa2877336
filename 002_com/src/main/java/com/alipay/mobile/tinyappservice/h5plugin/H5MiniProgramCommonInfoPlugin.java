/*
 * Serves two bridge actions, "getAppType" and "getLoginToken". Both rest on getWalletAppType,
 * which sorts an app, by its record from the app provider, into open-platform mini program,
 * internal mini program, or H5/other. getAppType returns that category's ordinal for an appId
 * passed in the event params. getLoginToken takes the appId, or failing that the parentAppId, from
 * the calling page's params and refuses H5/other apps with FORBIDDEN. It then returns the login
 * provider's token, or an empty token when the tokenEnabled switch in TinyAppConfig is off. In
 * both token replies "encrypted" is false.
 */
package com.alipay.mobile.tinyappservice.h5plugin;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.appcenter.model.AppInfo;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.provider.H5LoginProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.tinyappservice.config.TinyAppConfig;

public class H5MiniProgramCommonInfoPlugin extends H5SimplePlugin {

	public static final String TAG = "H5MiniProgramCommonInfoPlugin";

    private static final String GET_APP_TYPE = "getAppType";
	private static final String GET_LOGIN_TOKEN = "getLoginToken";
	
	private void getAppType(H5Event event, H5BridgeContext context) {
        try {
        	// Here the appId comes from the event params, whereas getLoginToken reads it from the
        	// page.
        	String appId = H5Utils.getString(event.getParam(), "appId");
        	if (TextUtils.isEmpty(appId)) {
        		H5Log.e(TAG, "getAppType..appId is null");
                context.sendError(event, H5Event.Error.INVALID_PARAM);
                return;
        	}
        	
    		WalletAppType appType = getWalletAppType(appId);
    		// A null type means that the app provider or the app's record was not found.
    		if (appType == null) {
    			context.sendError(event, H5Event.Error.INVALID_PARAM);
                return;
    		}

    		H5Log.d("getAppType..." + "appType=" + appType.ordinal());

    		JSONObject result = new JSONObject();
			// The ordinal follows the declaration order of WalletAppType's constants, so
			// reordering them changes the numbers pages receive.
			result.put("appType", appType.ordinal());

			// send result
			context.sendBridgeResult(result);
		} catch (Throwable e) {
		    // Any throwable in this method is answered with error 35.
		    H5Log.e("getAppType..." + "e=" + e);
            context.sendError(35, "获取失败");
        }
        
    }
	
	private void getLoginToken(H5Event event, H5BridgeContext context) {
		// check wallet app type, get from client prefer
		
		if (event.getH5page() == null) {
			H5Log.e(TAG, "getLoginToken..h5Page is null");
            context.sendError(event, H5Event.Error.INVALID_PARAM);
			return;
		}
		// The page's "appId" is used first; when it is empty, "parentAppId" is tried, and when
		// both are empty the call fails with INVALID_PARAM.
		String appId = H5Utils.getString(event.getH5page().getParams(), "appId");
		if (TextUtils.isEmpty(appId)) {
			// check appId2
			appId = H5Utils.getString(event.getH5page().getParams(), "parentAppId");
			if (TextUtils.isEmpty(appId)) {
				H5Log.e(TAG, "getLoginToken..appId is null");
				context.sendError(event, H5Event.Error.INVALID_PARAM);
				return;
			}
		}
		
		WalletAppType appType = getWalletAppType(appId);
		if (appType == null) {
			H5Log.e(TAG, "getLoginToken..appType is null");
            context.sendError(event, H5Event.Error.INVALID_PARAM);
            return;
		}

		// H5_OR_OTHER is the default category, so any app that is neither on channel 4 nor
		// DSL-enabled is refused.
		if (appType == WalletAppType.H5_OR_OTHER) {
			// forbid
			H5Log.e(TAG, "getLoginToken..H5 is not allowed");
			context.sendError(event, H5Event.Error.FORBIDDEN);
			return;
		}

		// 1. get login token
		H5LoginProvider loginProvider = (H5LoginProvider) H5Utils.getProvider(H5LoginProvider.class.getName());
		// The provider is checked before the tokenEnabled switch, so a missing provider gives
		// UNKNOWN_ERROR even when tokens are disabled.
		if (loginProvider == null) {
			H5Log.d(TAG, "getLoginToken...loginProvider is null");
			// unknow error
			context.sendError(event, H5Event.Error.UNKNOWN_ERROR);
			return;
		}
		
		// With tokens disabled the call still succeeds, but it returns an empty token.
		if (!TinyAppConfig.getInstance().tokenEnabled) {
			JSONObject result = new JSONObject();
			result.put("token", "");
			result.put("encrypted", false);
			context.sendBridgeResult(result);
			return;
		}

		String token = loginProvider.getLoginToken();

		// send result
		JSONObject result = new JSONObject();
		result.put("token", token);
		result.put("encrypted", false);
		
		context.sendBridgeResult(result);
	}

	private WalletAppType getWalletAppType(String appId) {
		// get from client prefer
		H5AppProvider appProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
		if (appProvider == null) {
			return null;
		}
		
		AppInfo appInfo = appProvider.getAppInfo(appId);
		if (appInfo == null) {
			H5Log.e(TAG, "getAppType..appInfo is null");
			return null;
		}
		
		// Stays "no" when there are no launchParams. If launchParams lacks enableDSL, getString
		// gives null, and the "yes" comparison below is false, which leads to the same result.
		String enableDSL = "no";
		
		JSONObject extendJson = H5Utils.parseObject(appInfo.extend_info_jo);
		JSONObject launchJson = H5Utils.getJSONObject(extendJson, "launchParams", null);
		if (launchJson != null) {
			enableDSL = launchJson.getString("enableDSL");
		}
		
		WalletAppType appType = WalletAppType.H5_OR_OTHER;
		// Channel 4 is checked first and wins: an app on channel 4 with enableDSL "yes" is still
		// OPEN_PLATFORM_MINI.
		if (appInfo.app_channel == 4) { // to open platform
			appType = WalletAppType.OPEN_PLATFORM_MINI;
		} else if ("yes".equalsIgnoreCase(enableDSL)) { // to internal minip
			appType = WalletAppType.INTERNAL_MINI;
		}
		return appType;
	}

	@Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
		if (GET_APP_TYPE.equals(event.getAction())) {
			getAppType(event, context);
        } else if (GET_LOGIN_TOKEN.equals(event.getAction())) {
			getLoginToken(event, context);
		}
        // Returns true for any action, whether or not it was matched.
        return true;
    }

    @Override
    public void onPrepare(H5EventFilter filter) {
        super.onPrepare(filter);
        filter.addAction(GET_APP_TYPE);
		filter.addAction(GET_LOGIN_TOKEN);
    }
}
