/*
 * Contract for acting on an RPC update hint for an app in an activity.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.app.Activity;

import java.util.Map;

public interface H5AppUpdateProvider {
    void setH5AppUpdate(Activity activity, String str, Map<String, String> map, H5AppErrorRpcListen h5AppErrorRpcListen);
}
