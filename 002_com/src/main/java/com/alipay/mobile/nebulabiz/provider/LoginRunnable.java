/*
 * Runs a direct login through the AuthService and reports the outcome to the listener. The
 * listener gets true with the session id when auth returns true, and false with a null id
 * otherwise. Failures are logged, and they are recorded through the H5 log provider when one
 * exists.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.nebula.callback.H5478Listener;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

final class LoginRunnable implements Runnable {
    final H5478Listener listener;
    final H5478ProviderImpl provider;

    LoginRunnable(H5478ProviderImpl provider, H5478Listener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    public final void run() {
        // Starts false, so an exception thrown before auth returns is treated as a failed login.
        boolean loginResult = false;
        // If no AuthService is found, the auth call below throws inside the try, and the run ends
        // as a failed login.
        AuthService authService = (AuthService) NebulaBiz.getExtServiceByInterface(AuthService.class.getName());
        String sessionId;
        try {
            H5Log.d("H5478ProviderImpl", "login begin");
            Bundle options = new Bundle();
            options.putBoolean("directAuth", true);
            loginResult = authService.auth(options);
            H5Log.d("H5478ProviderImpl", "login finish");
        } catch (Throwable e) {
            try {
                H5Log.e("H5478ProviderImpl", "login exception ", e);
                H5LogProvider h5LogProvider = NebulaBiz.getH5LogProvider();
                if (h5LogProvider != null) {
                    h5LogProvider.log("h5LoginException478", null, null, null, e.getMessage());
                }
            } catch (Throwable th) {
                // still report the result before rethrowing
                H5Log.d("H5478ProviderImpl", "login result " + loginResult);
                // Only reached when the failure logging itself throws; loginResult still decides
                // which callback the listener gets.
                if (loginResult) {
                    sessionId = authService.getUserInfo().getSessionId();
                    H5Log.d("H5478ProviderImpl", "sessionId is " + sessionId);
                    this.listener.onLoginResult(true, sessionId);
                } else {
                    this.listener.onLoginResult(false, null);
                }
                throw th;
            }
            // Once a failure is logged, the result is false even if auth had already returned true
            // before the exception.
            H5Log.d("H5478ProviderImpl", "login result false");
            this.listener.onLoginResult(false, null);
            return;
        }
        H5Log.d("H5478ProviderImpl", "login result " + loginResult);
        // On a true result, the session id is read from the service's current user info and passed
        // along with true.
        if (loginResult) {
            sessionId = authService.getUserInfo().getSessionId();
            H5Log.d("H5478ProviderImpl", "sessionId is " + sessionId);
            this.listener.onLoginResult(true, sessionId);
            return;
        }
        this.listener.onLoginResult(false, null);
    }
}
