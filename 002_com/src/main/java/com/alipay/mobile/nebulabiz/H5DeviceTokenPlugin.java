/*
 * Handles getAppToken. Both appName and appKey must be non-empty, and then
 * DeviceTokenClient.initToken is started with a DeviceTokenResultListener that holds the bridge
 * context, so the token reply comes through that listener. When either parameter is missing, the
 * page gets an immediate result with a message and the INVALID_PARAM ordinal instead.
 */
package com.alipay.mobile.nebulabiz;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.apmobilesecuritysdk.face.DeviceTokenClient;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

/**
 * @ingroup    H5BridgeAPI
 * @defgroup   getAppToken
 * @brief      获取deviceToken
 *
 * getAppToken 是获取deviceToken。
 */
public class H5DeviceTokenPlugin extends H5SimplePlugin {
	public static final String TAG = "H5DeviceTokenPlugin";
	public static final String GET_APPTOKEN = "getAppToken";

	/**
	 * \if English
	 * @brief H5DeviceTokenPlugin manage the action getAppToken.
	 * \elseif Chinese
	 * @brief 设备token管理插件 处理获取设备token
	 * \endif
	 */
	@Override
    public boolean handleEvent(H5Event event, H5BridgeContext bridgeContext) {
		// ret starts as true, so every event is reported as handled, whatever its action.
		boolean ret = true;
		if (GET_APPTOKEN.equals(event.getAction())) {
			JSONObject params = event.getParam();
			//  获取参数
			String appName = H5Utils.getString(params, "appName");
			String appKey = H5Utils.getString(params, "appKey");
			// Only appName is logged; appKey is kept out of the log.
			H5Log.d(TAG, "appName is " + appName);
			if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(appKey)) {
				DeviceTokenClient client = DeviceTokenClient.getInstance(NebulaBiz.getContext());
				DeviceTokenResultListener listener = new DeviceTokenResultListener(this, bridgeContext);
				client.initToken(appName, appKey, listener);
			} else {
				JSONObject info = new JSONObject();
				info.put("message", "param must not null");
				// The error is the enum's ordinal number, sent inside a normal bridge result
				// rather than through sendError.
				info.put("error", H5Event.Error.INVALID_PARAM.ordinal());
				bridgeContext.sendBridgeResult(info);
			}
			ret = true;
		}
		return ret;
	}

	@Override
	public void onPrepare(H5EventFilter filter) {
		filter.addAction(GET_APPTOKEN);
	}
}
