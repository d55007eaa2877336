package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.view.View;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.app.js.JSConstance;
import com.alipay.mobile.scan.arplatform.app.ui.ConfirmView;

/**
 * OK-click handler for a confirm dialog with no follow option. It dismisses the view, sends
 * RESULT_POS to JS with the captured context and records a coupon-receive click for
 * support.bundleAppId.
 */
final class ConfirmOkClickListener implements View.OnClickListener {
  final ConfirmView view;
  final ICallBackToJS callback;
  final JsContext context;
  final JSBridgeSupportImpl support;

  ConfirmOkClickListener(JSBridgeSupportImpl support, ConfirmView view, ICallBackToJS cb, JsContext context) {
    this.support  = support;
    this.view     = view;
    this.callback = cb;
    this.context  = context;
  }

  @Override
  public final void onClick(View v) {
    support.dismissConfirm(view);
    // JS gets the positive result only after the dialog has been dismissed; the click event is
    // recorded last.
    callback.onResult(JSConstance.RESULT_POS, "possitive buttom clicked", context);
    BuryPoint.clickCouponReceive(support.bundleAppId);
  }
}
