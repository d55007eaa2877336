/*
 * Runs one automatic login through AliAuthService with the given Bundle and hands the result,
 * together with the bridge context, to H5AliAutoLoginPlugin.parseAuthResult, so the bridge caller
 * gets its answer from whatever thread runs this task.
 */
package com.alipay.mobile.nebulabiz.auth;

import android.os.Bundle;

import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.securitycommon.aliauth.AliAuthResult;
import com.alipay.mobile.securitycommon.aliauth.AliAuthService;

final class AutoLoginTask implements Runnable {
    final Bundle loginParams;
    final H5BridgeContext bridgeContext;

    final H5AliAutoLoginPlugin plugin;

    AutoLoginTask(final H5AliAutoLoginPlugin pluginParam,
            final Bundle loginParamP,
            final H5BridgeContext bridgeContextP) {
        plugin = pluginParam;
        loginParams = loginParamP;
        bridgeContext = bridgeContextP;
    }

    @Override
    public final void run() {
        // If autoLogin or parseAuthResult throws, the error is logged. If autoLogin threw,
        // parseAuthResult is then called with a null result so the bridge still gets a reply.
        boolean parsed = false;
        try {
            AliAuthService aliAuthService = AliAuthService.getService();
            AliAuthResult result = aliAuthService.autoLogin(loginParams);
            // Set before parseAuthResult is called, so a throw inside parseAuthResult does not
            // lead to a second call with null; after a successful autoLogin, parseAuthResult runs
            // exactly once.
            parsed = true;
            plugin.parseAuthResult(result, bridgeContext);
        } catch (Exception e) {
            H5Log.e("H5AliAutoLoginPlugin", "autoLogin Exception : ", e);
        } catch (Throwable e) {
            H5Log.e("H5AliAutoLoginPlugin", "autoLogin Throwable : ", e);
        }
        if (!parsed) {
            plugin.parseAuthResult(null, bridgeContext);
        }
    }

}
