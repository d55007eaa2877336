/*
 * Answers the getAppToken page action by starting device token setup for a given app name and key.
 * When both are non-empty, the shared DeviceTokenClient is called with a DeviceTokenInitListener
 * holding the bridge context. Otherwise the page gets an error result at once.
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

public class H5DeviceTokenPlugin extends H5SimplePlugin {

  public static final String TAG = "H5DeviceTokenPlugin";

  public static final String GET_APPTOKEN = "getAppToken";

  @Override
  public void onPrepare(H5EventFilter filter) {
    filter.addAction(GET_APPTOKEN);
  }

  @Override
  public boolean handleEvent(H5Event event, H5BridgeContext context) {
    if (GET_APPTOKEN.equals(event.getAction())) {
      JSONObject param = event.getParam();
      final String appName = H5Utils.getString(param, "appName");
      final String appKey = H5Utils.getString(param, "appKey");
      H5Log.d(TAG, "appName is " + appName + ", appKey is " + appKey);

      // Both values must be non-empty; a missing or empty one goes to the else branch with no call
      // to DeviceTokenClient.
      if (!TextUtils.isEmpty(appName) && !TextUtils.isEmpty(appKey)) {
        DeviceTokenClient deviceTokenClient =
            DeviceTokenClient.getInstance(NebulaBiz.getContext());
        deviceTokenClient.initToken(appName, appKey, new DeviceTokenInitListener(this, context));
      } else {
        JSONObject result = new JSONObject();
        result.put("message", "param must not null");
        // The error code is the numeric ordinal of INVALID_PARAM, sent beside a fixed message.
        result.put("error", H5Event.Error.INVALID_PARAM.ordinal());
        context.sendBridgeResult(result);
      }
    }
    // True is returned for any action, including one this plugin did not register.
    return true;
  }

}
