/*
 * Contract for starting an app update from an activity, with results reported through an
 * H5AppErrorRpcListen that may be null.
 */
package com.alipay.mobile.nebulabiz.rpc;

import android.app.Activity;

import java.util.Map;

public interface H5AppUpdateProvider {
    void setH5AppUpdate(Activity activity, String appId, Map map, H5AppErrorRpcListen h5AppErrorRpcListen);
}
