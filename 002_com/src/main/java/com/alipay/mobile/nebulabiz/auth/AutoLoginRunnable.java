package com.alipay.mobile.nebulabiz.auth;

import android.os.Bundle;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.securitycommon.aliauth.AliAuthResult;
import com.alipay.mobile.securitycommon.aliauth.AliAuthService;

/**
 * Runs the auto login and passes its result to the plugin.
 */
final class AutoLoginRunnable implements Runnable {
    final H5BridgeContext bridgeContext;
    
    final H5AliAutoLoginPlugin authPlugin;
    
    final Bundle loginBundle;
    
    AutoLoginRunnable(H5AliAutoLoginPlugin authPlugin, Bundle loginBundle, H5BridgeContext context) {
        this.authPlugin = authPlugin;
        this.loginBundle = loginBundle;
        bridgeContext = context;
    }
    
    /**
     * Every exception or throwable is logged. When autoLogin throws, parseAuthResult gets a null
     * result, so the bridge context still receives an error.
     */
    public final void run() {
        try {

            AliAuthResult auth = AliAuthService.getService().autoLogin(loginBundle);
            authPlugin.parseAuthResult(auth, bridgeContext);

        } catch (Exception e) {
            H5Log.e("H5AliAutoLoginPlugin", "autoLogin Exception : ", e);
            authPlugin.parseAuthResult(null, bridgeContext);
        } catch (Throwable e) {
            H5Log.e("H5AliAutoLoginPlugin", "autoLogin Throwable : ", e);
            authPlugin.parseAuthResult(null, bridgeContext);
        }
    }
}
