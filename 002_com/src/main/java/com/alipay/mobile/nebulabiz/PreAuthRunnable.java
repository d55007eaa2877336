/*
 * Runs pre-authorization with the stored bundle through the external AuthService, then posts
 * PreAuthDoneRunnable to the main thread, which uses this instance's params and event to make the
 * page load the URL.
 */
package com.alipay.mobile.nebulabiz;

import android.os.Bundle;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class PreAuthRunnable implements Runnable {
    final H5ServicePlugin plugin;
    final Bundle bundle;
    final JSONObject params;
    final H5Event event;

    PreAuthRunnable(H5ServicePlugin h5ServicePlugin, Bundle bundle, JSONObject jSONObject, H5Event h5Event) {
        this.plugin = h5ServicePlugin;
        this.bundle = bundle;
        this.params = jSONObject;
        this.event = h5Event;
    }

    public final void run() {
        // The auth result is only logged, so the page load goes ahead whether auth succeeds, fails
        // or throws.
        boolean z = false;
        AuthService authService = (AuthService) NebulaBiz.getExtServiceByInterface(AuthService.class.getName());
        try {
            z = authService.auth(this.bundle);
        } catch (Throwable th) {
            H5Log.e("H5ServicePlugin", "requestPreAuth exception", th);
        }
        H5Log.d("H5ServicePlugin", "requestPreAuth result " + z);
        // The done runnable reads params and event back through this instance rather than copies,
        // so changes to the params object before it runs are what gets sent.
        H5Utils.runOnMain(new PreAuthDoneRunnable(this));
    }
}
