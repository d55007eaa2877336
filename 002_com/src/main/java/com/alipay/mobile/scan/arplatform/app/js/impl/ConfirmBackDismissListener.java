/*
 * Back-press handler for a confirm dialog, with the same behaviour as ConfirmBackCancelListener.
 * It dismisses the view through JSBridgeSupportImpl, then sends RESULT_NEG and "close clicked"
 * back to JS with the captured context.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.scan.arplatform.app.js.JSConstance;
import com.alipay.mobile.scan.arplatform.app.ui.ConfirmView;

final class ConfirmBackDismissListener implements ConfirmView.BackPressListener {
  final ConfirmView view;
  final ICallBackToJS callback;
  final JsContext context;
  final JSBridgeSupportImpl support;

  ConfirmBackDismissListener(JSBridgeSupportImpl support, ConfirmView view, ICallBackToJS cb, JsContext context) {
    this.support  = support;
    this.view     = view;
    this.callback = cb;
    this.context  = context;
  }

  @Override
  public final void onBackPressed() {
    // The dialog is removed before JS is told of the cancel, the same order every confirm listener
    // here uses.
    support.dismissConfirm(view);
    callback.onResult(JSConstance.RESULT_NEG, "close clicked", context);
  }
}
