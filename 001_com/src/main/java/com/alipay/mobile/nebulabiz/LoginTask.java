/*
 * Runnable that performs a direct login through the AuthService extension service and then reports
 * the outcome twice. The first report is a loginResult bridge reply to the calling page, and the
 * second is an H5_PAGE_JSAPI_LOGIN event sent through H5Service. An exception during login counts
 * as a failure.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.service.H5Service;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class LoginTask implements Runnable {
    final H5BridgeContext bridgeContext;
    final H5ServicePlugin plugin;

    LoginTask(H5ServicePlugin owner, H5BridgeContext bridgeContext) {
        plugin = owner;
        this.bridgeContext = bridgeContext;
    }

    @Override
    public void run() {
        AuthService authService = (AuthService)NebulaBiz.getExtServiceByInterface(AuthService.class.getName());
        boolean loginSuccess = false;
        Bundle loginBundle = new Bundle();
        try {
            H5Log.d("H5ServicePlugin", "login start");
            loginBundle.putBoolean("directAuth", true);
            loginSuccess = authService.auth(loginBundle);
        } catch (Throwable e) {
            H5Log.e("H5ServicePlugin", "login exception.", e);
            H5LogProvider logProvider = NebulaBiz.getH5LogProvider();
            if (logProvider != null) {
                logProvider.log("h5LoginException", null, null, null, e.getMessage());
            }
            loginSuccess = false;
        }
        H5Log.d("H5ServicePlugin", "login result " + loginSuccess);
        bridgeContext.sendBridgeResult("loginResult", loginSuccess);

        // Besides answering the caller, the result is sent as a container event so other listeners
        // can react to it.
        H5Service h5Service = (H5Service) NebulaBiz.findServiceByInterface(H5Service.class
            .getName());
        JSONObject params1 = new JSONObject();
        params1.put("loginResult", loginSuccess);
        H5Event.Builder builder = new H5Event.Builder();
        builder.action("H5_PAGE_JSAPI_LOGIN").param(params1);
        h5Service.sendEvent(builder.build());
    }
}
