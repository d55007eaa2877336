/*
 * Adapter registered with native code once per JSBridge. It receives JS calls through
 * jsBridgeToJavaStub, wraps the native context in a JsContext and routes the call, then returns
 * replies through the bridge's nativeOnResult.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.IJNIToJavaStub;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.js.interfaces.IJSFunctionRouter;

final class JsBridgeAdapter implements ICallBackToJS, IJNIToJavaStub {
  final JSBridge bridge;
  IJSFunctionRouter router;

  JsBridgeAdapter(JSBridge bridge) {
    this.bridge = bridge;
  }

  @Override
  public final void jsBridgeToJavaStub(String func, String data, long coder) {
    try {
      // The JsContext carries the native context with -1 as its second value. Any Throwable is
      // caught, so a routing failure is logged rather than thrown back to the native caller.
      router.route(func, data, new JsContext(coder, -1), this);
    } catch (Throwable t) {
      Logger.e(JSBridge.class.getSimpleName(), "js call to java failed with method " + func + " params " + data, t);
    }
  }

  @Override
  public final void onResult(String method, String content, JsContext jsContext) {
    // A reply with a null context is dropped.
    if (jsContext != null) {
      bridge.nativeOnResult(method, content, jsContext.context);
    }
  }
}
