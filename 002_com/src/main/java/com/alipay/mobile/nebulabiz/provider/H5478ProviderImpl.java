package com.alipay.mobile.nebulabiz.provider;

import com.alipay.mobile.nebula.callback.H5478Listener;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

/**
 * Answers a 478 reply (the server asks the user to sign in again): the sign-in runs as a
 * LoginRunnable on the RPC executor, and the listener gets the outcome with the new session id.
 */
public class H5478ProviderImpl {
    private static final String TAG = "H5478ProviderImpl";

    public void login(H5478Listener listener) {
        H5Log.d(TAG, "login for 478");
        H5Utils.getExecutor("RPC").execute(new LoginRunnable(this, listener));
    }
}
