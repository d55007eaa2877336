/*
 * Looks up an app through the app management service's RPC call, then either starts installing its
 * update or hands the RPC result back on the UI thread. A successful RPC for an app flagged as a
 * Nebula app leads to the app provider's updateApp, and InstallResultCallback receives the
 * outcome. Every other outcome is wrapped in H5AppUpdateProviderImpl.H5OpenPlatResultRunnable and
 * posted to the activity, including a missing service or a null or unsuccessful result. The
 * activity is checked before each post, so nothing is queued onto one that is missing or
 * finishing.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;

import com.alipay.mobile.framework.service.ext.openplatform.modle.RpcAppModle;
import com.alipay.mobile.framework.service.ext.openplatform.service.AppManageService;
import com.alipay.mobile.nebula.provider.H5AppProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.rpc.H5AppErrorRpcListen;
import com.alipay.mobile.nebulabiz.utils.NebulaBiz;

import java.util.HashMap;
import java.util.Map;

final class AppUpdateCheckTask implements Runnable {
    final H5AppUpdateProviderImpl provider;
    final Activity activity;
    final H5AppErrorRpcListen rpcListen;
    final String appId;

    AppUpdateCheckTask(H5AppUpdateProviderImpl h5AppUpdateProviderImpl, String str, H5AppErrorRpcListen h5AppErrorRpcListen, Activity activity) {
        this.provider = h5AppUpdateProviderImpl;
        this.appId = str;
        this.rpcListen = h5AppErrorRpcListen;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Stays null when the service cannot be found, and the check below treats that the same as
        // a failed RPC.
        RpcAppModle rpcAppModle = null;
        AppManageService appManageService = (AppManageService) NebulaBiz.findServiceByInterface(AppManageService.class.getName());
        if (appManageService != null) {
            rpcAppModle = appManageService.getAppByRpc(this.appId);
        }
        boolean success;
        if (rpcAppModle == null || !rpcAppModle.isSuccess()) {
            success = false;
        } else {
            success = true;
        }
        if (success) {
            boolean isNebulaApp;
            // A successful result with no app info is handled like a non-Nebula app, so it takes
            // the UI-thread result path.
            if (rpcAppModle.getAppInfo() == null || !rpcAppModle.getAppInfo().isNebulaApp()) {
                isNebulaApp = false;
            } else {
                isNebulaApp = true;
            }
            if (isNebulaApp) {
                Map hashMap = new HashMap();
                H5AppProvider h5AppProvider = (H5AppProvider) H5Utils.getProvider(H5AppProvider.class.getName());
                // The map holds a single entry: this app id mapped to the version the provider
                // reads from its wallet config.
                hashMap.put(this.appId, h5AppProvider.getWalletConfigNebulaVersion(this.appId));
                h5AppProvider.updateApp(hashMap, true, new InstallResultCallback(this), true, true);
            } else if (this.activity != null && !this.activity.isFinishing()) {
                this.activity.runOnUiThread(new H5AppUpdateProviderImpl.H5OpenPlatResultRunnable(this.provider, this.rpcListen, rpcAppModle));
            }
        } else if (this.activity != null && !this.activity.isFinishing()) {
            // The model posted here may be null when the service was missing or the RPC returned
            // nothing.
            this.activity.runOnUiThread(new H5AppUpdateProviderImpl.H5OpenPlatResultRunnable(this.provider, this.rpcListen, rpcAppModle));
        }
    }
}
