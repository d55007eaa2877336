/*
 * Runs a direct-auth login through the wallet AuthService and reports the outcome to an
 * H5478Listener, passing the session id only on success. Any throwable from the login is logged
 * locally, and also as an h5LoginException478 event when a log provider exists. The listener is
 * still called, from the finally block.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.nebula.callback.H5478Listener;
import com.alipay.mobile.nebula.provider.H5LogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

/**
* 登录任务
*/
final class H5478LoginTask implements Runnable{
    final  H5478ProviderImpl provider;
    final H5478Listener listener;

    H5478LoginTask(final H5478ProviderImpl provider, final H5478Listener listener) {
        this.provider = provider;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final AuthService authService = (AuthService) NebulaBiz.getExtServiceByInterface(AuthService.class.getName());
        Bundle loginBundle = new Bundle();
        boolean loginResult = false;
        try{
            H5Log.d("H5478ProviderImpl", "login begin");
            loginBundle.putBoolean("directAuth", true);
            loginResult = authService.auth(loginBundle);
            H5Log.d("H5478ProviderImpl", "login finish");
        }catch (Throwable tr){
            H5Log.e("H5478ProviderImpl", "login exception ", tr);
            H5LogProvider logger = NebulaBiz.getH5LogProvider();
            if( logger != null ){
                logger.log("h5LoginException478", null, null, null, tr.getMessage());
            }
        }finally {
            // The finally block makes each run call onLoginResult exactly once. loginResult is
            // still false if auth() throws, including when authService is null.
            H5Log.d("H5478ProviderImpl", "login result " + loginResult);
            if (loginResult) {
                // This branch is reached only after a successful auth, so the session id is read
                // from the user info. The null branch below covers both failure and exceptions.
                String sessionId = authService.getUserInfo().getSessionId();
                H5Log.d("H5478ProviderImpl", "sessionId is " + sessionId);
                listener.onLoginResult(loginResult, sessionId);
            } else {
                listener.onLoginResult(loginResult, null);
            }
        }
    }
}
