/*
 * Back-press handler for a confirm dialog. It dismisses the dialog through the support object
 * first, then reports RESULT_NEG with the message "close clicked" to JS, using the saved
 * JsContext.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.scan.arplatform.app.js.JSConstance;
import com.alipay.mobile.scan.arplatform.app.ui.ConfirmView;

final class ConfirmBackCancelListener implements ConfirmView.BackPressListener {
  final ConfirmView view;
  final ICallBackToJS callback;
  final JsContext context;
  final JSBridgeSupportImpl support;

  ConfirmBackCancelListener(JSBridgeSupportImpl support, ConfirmView view, ICallBackToJS cb, JsContext context) {
    this.support  = support;
    this.view     = view;
    this.callback = cb;
    this.context  = context;
  }

  @Override
  public final void onBackPressed() {
    // The dismissal comes before the result, so the view is already gone when JS learns the
    // outcome.
    support.dismissConfirm(view);
    callback.onResult(JSConstance.RESULT_NEG, "close clicked", context);
  }
}
