/*
 * Requests a forced RPC update of one app, keyed by its id and the Nebula version the wallet
 * config holds for it, with AMR download on. The result goes to MergeUpdateCallback, which posts
 * it back to the RPC listener on this task's activity.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;

import com.alipay.mobile.nebula.appcenter.api.H5UpdateAppParam;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.rpc.H5AppErrorRpcListen;

import java.util.HashMap;
import java.util.Map;

final class AppUpdateTask implements Runnable {
    final Activity activity;
    final String appId;
    final H5AppErrorRpcListen rpcListener;
    final Map responseHeaders;
    final H5MergeRpcUpdateProviderImpl provider;

    AppUpdateTask(H5MergeRpcUpdateProviderImpl provider, String appId, H5AppErrorRpcListen h5AppErrorRpcListen, Activity activity, Map map) {
        this.provider = provider;
        this.appId = appId;
        this.rpcListener = h5AppErrorRpcListen;
        this.activity = activity;
        this.responseHeaders = map;
    }

    public final void run() {
        boolean fromWholeNetwork = true;
        Map hashMap = new HashMap();
        H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
        // The map holds a single entry, so only this app is updated.
        hashMap.put(this.appId, h5AppProvider.getWalletConfigNebulaVersion(this.appId));
        MergeUpdateCallback call = new MergeUpdateCallback(this);
        // A null header map and a missing x-nb-app-resp value both clear the flag; headers holding
        // only other keys give false.
        if (this.responseHeaders == null || this.responseHeaders.get("x-nb-app-resp") == null) {
            fromWholeNetwork = false;
        }
        h5AppProvider.updateApp(H5UpdateAppParam.newBuilder().setAppMap(hashMap).setUpdateCallback(call).setFromWholeNetwork(fromWholeNetwork).setForceRpc(true).setDownLoadAmr(true).build());
    }
}
