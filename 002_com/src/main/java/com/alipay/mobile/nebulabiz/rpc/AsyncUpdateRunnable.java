/*
 * Starts at most one background update at a time for a single app. It checks and sets a shared
 * static flag, asks the app provider for the app's configured version, and requests a forced RPC
 * update whose callback clears the flag.
 */
package com.alipay.mobile.nebulabiz.rpc;

import com.alipay.mobile.nebula.appcenter.api.H5UpdateAppParam;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;

import java.util.HashMap;
import java.util.Map;

final class AsyncUpdateRunnable implements Runnable {

    final String appId;

    AsyncUpdateRunnable(String appId) {
        this.appId = appId;
    }

    public final void run() {
        // A set flag means an update is already pending, so this run only logs.
        if(H5AppWholeNetworkUtil.hasAsyncUpdate){
            H5Log.d("H5AppWholeNetworkUtil", "hasAsyncUpdate return;");
        }else{
            H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
            if (h5AppProvider != null) {
                // Set before the request is sent; within these files only
                // AsyncUpdateCallback.onResult clears it.
                H5AppWholeNetworkUtil.hasAsyncUpdate = true;
                Map<String,String> appMap = new HashMap<String, String>();
                String version = h5AppProvider.getWalletConfigNebulaVersion(appId);
                appMap.put(appId, version);
                AsyncUpdateCallback callback = new AsyncUpdateCallback(this);
                H5UpdateAppParam param = H5UpdateAppParam.newBuilder().setAppMap(appMap).setUpdateCallback(callback).setForceRpc(true).setDownLoadAmr(true).build();
                h5AppProvider.updateApp(param);
            }
        }
    }
}
