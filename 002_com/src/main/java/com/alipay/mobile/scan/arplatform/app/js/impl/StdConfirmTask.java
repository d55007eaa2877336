/*
 * Runnable that shows the standard confirm dialog. It records a coupon-card display for the
 * bundle's app id, then calls showStdConfirm with the params, context and callback it captured.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;

final class StdConfirmTask implements Runnable {
  private final JSBridgeSupportImpl support;
  private final JsContext jsContext;
  private final JSONObject params;
  private final ICallBackToJS cb;

  StdConfirmTask(JSBridgeSupportImpl support, JSONObject params, JsContext jsContext, ICallBackToJS cb) {
    this.support    = support;
    this.params     = params;
    this.jsContext  = jsContext;
    this.cb         = cb;
  }

  @Override public final void run() {
    // The display event is recorded before showStdConfirm runs.
    BuryPoint.showCouponCard(support.bundleAppId);
    support.showStdConfirm(params, jsContext, cb);
  }
}
