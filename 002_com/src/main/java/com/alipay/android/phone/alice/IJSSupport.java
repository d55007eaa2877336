/*
 * Handles a named call with its parameters and context, and can reply through the given
 * ICallBackToJS.
 */
package com.alipay.android.phone.alice;

public interface IJSSupport {
    public void callFromJS(String method, String params, JsContext context, ICallBackToJS jsCallBackToJS);
}
