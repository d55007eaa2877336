/*
 * Callback that reports two flags, success and updated, for an app update RPC.
 */
package com.alipay.mobile.nebulabiz.rpc;

public interface H5AppErrorRpcListen {
    void getResultCallback(boolean success, boolean updated);
}
