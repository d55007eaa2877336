package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;

import com.alipay.mobile.framework.service.ext.openplatform.modle.RpcAppModle;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.rpc.H5AppErrorRpcListen;
import com.alipay.mobile.nebulabiz.rpc.H5AppUpdateProvider;

import java.util.Map;

/**
 * Updates one app when a page finds it out of date: the open platform is asked whether the app is
 * a Nebula app, and only then the app center updates it (see AppUpdateRunnable).
 */
public class H5AppUpdateProviderImpl implements H5AppUpdateProvider {
    static final String TAG = "H5AppUpdateProviderImpl";

    @Override
    public void setH5AppUpdate(Activity activity, String appId, Map extraData, H5AppErrorRpcListen listen) {
        // The RPC runs on the "URGENT" executor, so this call returns at once.
        H5Utils.getExecutor("URGENT").execute(new AppUpdateRunnable(this, appId, listen, activity, extraData));
    }

    /**
     * Runs on the UI thread when no Nebula update is made, and hands the open platform's RPC
     * outcome to the listener.
     */
    static final class H5OpenPlatResultRunnable implements Runnable {
        final H5AppUpdateProviderImpl impl;
        final H5AppErrorRpcListen errorListener;
        final RpcAppModle rpcAppModle;

        H5OpenPlatResultRunnable(H5AppUpdateProviderImpl impl, H5AppErrorRpcListen errorListener, RpcAppModle rpcAppModle) {
            this.impl = impl;
            this.errorListener = errorListener;
            this.rpcAppModle = rpcAppModle;
        }

        @Override
        public void run() {
            if (errorListener != null) {
                errorListener.getResultCallback(rpcAppModle != null && rpcAppModle.isSuccess(), false);
            }
        }
    }
}
