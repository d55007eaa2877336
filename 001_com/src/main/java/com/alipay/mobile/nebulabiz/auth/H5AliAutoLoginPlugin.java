package com.alipay.mobile.nebulabiz.auth;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5SimplePlugin;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.securitycommon.aliauth.AliAuthResult;

/**
 * "aliAutoLogin": signs the user in to a partner site from a page, through AliAuthService, off the
 * main thread. The event's params are the login params (sourceType "H5"; targetUrl, else the
 * page's url, is where the partner sends the user); the page gets the outcome.
 */
public class H5AliAutoLoginPlugin extends H5SimplePlugin {
    public static final String TAG = "H5AliAutoLoginPlugin";
    public static final String ALI_AUTO_LOGIN = "aliAutoLogin";

    @Override
    public void onPrepare(H5EventFilter filter) {
        filter.addAction(ALI_AUTO_LOGIN);
    }

    @Override
    public boolean handleEvent(H5Event event, H5BridgeContext context) {
        if (!ALI_AUTO_LOGIN.equals(event.getAction())) {
            return false;
        }
        Bundle loginParams = H5Utils.toBundle(event.getParam());
        loginParams.putString("sourceType", "H5");
        H5Page page = event.getH5page();
        if (TextUtils.isEmpty(loginParams.getString("targetUrl")) && page != null) {
            loginParams.putString("targetUrl", page.getUrl());
        }
        H5Utils.getExecutor("RPC").execute(new AutoLoginTask(this, loginParams, context));
        return true;
    }

    /** Answers the page with the outcome; no outcome at all is an unknown error. */
    final void parseAuthResult(AliAuthResult result, H5BridgeContext context) {
        if (result == null) {
            H5Log.e(TAG, "autoLogin no result");
            context.sendError(H5Event.Error.UNKNOWN_ERROR.ordinal(), "no result");
            return;
        }
        JSONObject data = new JSONObject();
        data.put("success", result.success);
        data.put("resultStatus", result.resultStatus);
        data.put("memo", result.memo);
        data.put("ecode", result.ecode);
        data.put("redirectUrl", result.redirectUrl);
        data.put("noticeUrl", result.noticeUrl);
        data.put("statusAction", result.statusAction);
        context.sendBridgeResult(data);
    }
}
