/*
 * Receives a method name's result text together with the JsContext of the call.
 */
package com.alipay.android.phone.alice;

public interface ICallBackToJS {
    public void onResult(String method, String info, JsContext jsContext);
}
