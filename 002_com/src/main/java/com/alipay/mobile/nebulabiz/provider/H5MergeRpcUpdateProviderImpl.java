/*
 * Runs app-update work off the calling thread by queueing an AppUpdateTask on the executor named
 * "URGENT". The task gets this provider, the app id, the listener, the activity and the extra
 * data.
 */
package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;

import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulabiz.rpc.H5AppErrorRpcListen;
import com.alipay.mobile.nebulabiz.rpc.H5AppUpdateProvider;

import java.util.Map;

public class H5MergeRpcUpdateProviderImpl implements H5AppUpdateProvider {
    static String TAG = "H5MergeRpcUpdateProviderImpl";

    public H5MergeRpcUpdateProviderImpl() {
    }

    /**
     * Returns as soon as the task is queued; nothing here waits for the update or calls the
     * listener directly.
     */
    @Override
    public void setH5AppUpdate(final Activity activity, final String appId, final Map extraData, final H5AppErrorRpcListen listen) {
        H5Utils.getExecutor("URGENT").execute(new AppUpdateTask(this,appId,listen,activity,extraData));
    }
}
