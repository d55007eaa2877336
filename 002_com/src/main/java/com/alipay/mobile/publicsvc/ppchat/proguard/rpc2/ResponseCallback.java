/*
 * Receives an RPC outcome as an untyped object; onFail may be given null.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.rpc2;

public interface ResponseCallback {
    public void onSuccess(Object object);
    public void onFail(Object object);
}
