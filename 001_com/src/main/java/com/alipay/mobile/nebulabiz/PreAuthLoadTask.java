/*
 * Runnable that runs pre-authorization through AuthService with a prepared bundle. It then
 * switches to the main thread through StartUpUrlRunnable, which reads this task's params and event
 * to ask the page to load its URL.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class PreAuthLoadTask implements Runnable {
    final Bundle authBundle;
    final JSONObject params;
    final H5Event event;
    final H5ServicePlugin plugin;

    PreAuthLoadTask(H5ServicePlugin owner, Bundle authBundle, JSONObject params, H5Event event) {
        this.plugin = owner;
        this.authBundle = authBundle;
        this.params = params;
        this.event = event;
    }

    @Override
    public void run() {
        /** 预授权 */
        boolean authResult = false;
        AuthService authService = (AuthService)NebulaBiz.getExtServiceByInterface(AuthService.class.getName());
        try {
            // A failed or throwing auth is only logged. The page load is posted whatever
            // authResult turns out to be.
            authResult = authService.auth(authBundle);
        } catch (Throwable t) {
            H5Log.e("H5ServicePlugin", "requestPreAuth exception", t);
        }
        H5Log.d("H5ServicePlugin", "requestPreAuth result " + authResult);
        H5Utils.runOnMain(new StartUpUrlRunnable(this));
    }
}
