/*
 * Records a coupon-card bury point for the bridge's bundleAppId, then calls the bridge's
 * showCustomConfirm with the stored params, JsContext and callback.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;

final class ShowCustomConfirmTask
  implements Runnable
{
  final JSONObject params;
  final JsContext context;
  final ICallBackToJS callback;
  final JSBridgeSupportImpl bridge;

  ShowCustomConfirmTask(JSBridgeSupportImpl bridge, JSONObject params, JsContext context, ICallBackToJS callback)
  {
    this.bridge = bridge;
    this.params = params;
    this.context = context;
    this.callback = callback;
  }

  public final void run()
  {
    // The bury point is logged first, so it is recorded even if showCustomConfirm later throws.
    BuryPoint.showCouponCard(this.bridge.bundleAppId);
    this.bridge.showCustomConfirm(this.params, this.context, this.callback);
  }
}
