/*
 * Exposes the launchWithLoginToken bridge action to H5 pages. It registers the action name with
 * the event filter, then reads schema, onlyLaunch and targetPage from the call's JSON parameters.
 * Those values go in a Bundle to the AuthService found in the micro-application context. The page
 * gets a success result once that call returns, or an invalid-parameter error when the schema is
 * absent or empty.
 */
package com.alipay.mobile.security.h5.plugin;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5SimplePlugin;

public class LoginH5Plugin extends H5SimplePlugin {
    private static final String TAG = "LaunchWithLoginTokenH5Plugin";
    private static final String LAUNCH_WITH_LOGIN_TOKEN = "launchWithLoginToken";


    @Override
    public void onPrepare(H5EventFilter filter) {
        LoggerFactory.getTraceLogger().debug(TAG, "onPrepare, register jspai ["+LAUNCH_WITH_LOGIN_TOKEN+"]");
        filter.addAction(LAUNCH_WITH_LOGIN_TOKEN);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        boolean handled = false;
        // A null event or any other action leaves handled false; the matching action counts as
        // handled even when it ends in an error.
        if (event != null && TextUtils.equals(LAUNCH_WITH_LOGIN_TOKEN, event.getAction())) {
            handled = true;
            LoggerFactory.getTraceLogger().debug(TAG, "handle jspai ["+LAUNCH_WITH_LOGIN_TOKEN+"]");
            JSONObject jsonParams = event.getParam();
            if (jsonParams != null && !TextUtils.isEmpty(jsonParams.getString("schema"))) {
                String schema = jsonParams.getString("schema");
                LoggerFactory.getTraceLogger().debug(TAG, String.format("call to launch: %s", schema));
                Bundle params = new Bundle();
                params.putString("schema", schema);
                // Boolean.valueOf yields true only for "true" in any letter case; a missing or
                // different value gives false.
                params.putBoolean("onlyLaunch", Boolean.valueOf(jsonParams.getString("onlyLaunch")));
                params.putString("targetPage", jsonParams.getString("targetPage"));
                AuthService authService = (AuthService) LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                        .findServiceByInterface(AuthService.class.getName());
                authService.launchWithLoginToken(params);
                JSONObject result = new JSONObject();
                result.put("success", true);
                // Success is sent as soon as launchWithLoginToken returns, without checking any
                // outcome from it.
                context.sendBridgeResult(result);
            } else {
                context.sendError(event, H5Event.Error.INVALID_PARAM);
            }
        }
        return handled;
    }

}
