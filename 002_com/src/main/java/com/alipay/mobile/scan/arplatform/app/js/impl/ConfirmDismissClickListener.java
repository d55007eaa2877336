/*
 * Click handler that cancels a confirm dialog. It asks JSBridgeSupportImpl to dismiss the view,
 * then returns RESULT_NEG and "close clicked" to JS through the stored callback and JsContext.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.view.View;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.scan.arplatform.app.js.JSConstance;
import com.alipay.mobile.scan.arplatform.app.ui.ConfirmView;

final class ConfirmDismissClickListener implements View.OnClickListener {
  final ConfirmView view;
  final ICallBackToJS callback;
  final JsContext context;
  final JSBridgeSupportImpl support;

  ConfirmDismissClickListener(JSBridgeSupportImpl support, ConfirmView view, ICallBackToJS cb, JsContext context) {
    this.support  = support;
    this.view     = view;
    this.callback = cb;
    this.context  = context;
  }

  @Override
  public final void onClick(View v) {
    // The dismissal comes before the callback, matching the other confirm listeners.
    support.dismissConfirm(view);
    callback.onResult(JSConstance.RESULT_NEG, "close clicked", context);
  }
}
