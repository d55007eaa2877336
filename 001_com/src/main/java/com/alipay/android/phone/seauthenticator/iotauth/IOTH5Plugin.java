/*
 * H5 plugin that answers the page action getFpSecData with registration auth data for the current
 * user. onPrepare subscribes the filter to that action. handleEvent then fetches the data from
 * AuthenticatorApi and sends it back through the bridge together with the user id.
 */
package com.alipay.android.phone.seauthenticator.iotauth;

import android.app.Application;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.security.mobile.api.AuthenticatorApi;
import com.alipay.security.mobile.auth.AuthenticatorLOG;

public class IOTH5Plugin implements H5Plugin {
    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction("getFpSecData");
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onInitialize(H5CoreNode h5CoreNode) {

    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext h5BridgeContext) {
        // Returns false for every event, so this plugin intercepts nothing.
        return false;
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext h5BridgeContext) {
        String action = event.getAction();
        if ("getFpSecData".equals(action)) {
            Application context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
            String userId = AlipayWalletIOTUtils.getCurrentUserId();
            // The user id is read once and used both for this call and in the reply, so the two
            // always agree.
            String result = AuthenticatorApi.getRegAuthData(context, 1, 0, userId);
            AuthenticatorLOG.fpInfo("getSecDataFromH5, userId:" +userId);
            JSONObject params = new JSONObject();
            params.put("secData", result);
            params.put("userId", userId);
            h5BridgeContext.sendBridgeResult(params);
        }
        // Returns true for every action, including ones other than getFpSecData, which get no
        // bridge result.
        return true;
    }
}
