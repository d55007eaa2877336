/*
 * Runs a direct login through the external AuthService and publishes the boolean result twice. It
 * goes as a bridge reply to the calling page and as an H5_PAGE_JSAPI_LOGIN event sent through
 * H5Service. Any exception during login is logged, reported to the log provider when one exists,
 * and leaves the result false.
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

final class LoginRunnable implements Runnable {
    final H5ServicePlugin plugin;
    final H5BridgeContext context;

    LoginRunnable(H5ServicePlugin h5ServicePlugin, H5BridgeContext h5BridgeContext) {
        this.plugin = h5ServicePlugin;
        this.context = h5BridgeContext;
    }

    public final void run() {
        AuthService authService;
        // Stays false unless auth returns true, so a throw, or a null service lookup that throws
        // inside the try, reports a failed login.
        boolean z = false;
        authService = (AuthService) NebulaBiz.getExtServiceByInterface(AuthService.class.getName());
        Bundle bundle = new Bundle();
        try {
            H5Log.d("H5ServicePlugin", "login start");
            // directAuth is the only option placed in the bundle that auth receives.
            bundle.putBoolean("directAuth", true);
            z = authService.auth(bundle);
        } catch (Throwable th) {
            H5Log.e("H5ServicePlugin", "login exception.", th);
            H5LogProvider h5LogProvider = NebulaBiz.getH5LogProvider();
            if (h5LogProvider != null) {
                h5LogProvider.log("h5LoginException", null, null, null, th.getMessage());
            }
        }
        H5Log.d("H5ServicePlugin", "login result " + z);
        // The page gets its reply before the event is sent through H5Service.
        this.context.sendBridgeResult("loginResult", Boolean.valueOf(z));
        H5Service h5Service = (H5Service) NebulaBiz.findServiceByInterface(H5Service.class.getName());
        JSONObject param = new JSONObject();
        param.put("loginResult", Boolean.valueOf(z));
        h5Service.sendEvent(new H5Event.Builder().action("H5_PAGE_JSAPI_LOGIN").param(param).build());
    }
}
