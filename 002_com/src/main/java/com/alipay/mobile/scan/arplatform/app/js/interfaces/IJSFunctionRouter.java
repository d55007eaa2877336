/*
 * Dispatches a script call by its function name, together with its raw params string, JsContext
 * and callback.
 */
package com.alipay.mobile.scan.arplatform.app.js.interfaces;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;

public abstract interface IJSFunctionRouter
{
  public abstract void route(String function, String params, JsContext jsContext, ICallBackToJS callback);
}
