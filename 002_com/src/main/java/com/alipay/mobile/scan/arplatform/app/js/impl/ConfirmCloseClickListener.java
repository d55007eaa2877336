/*
 * Click handler for a confirm dialog's close control. It dismisses the view through
 * JSBridgeSupportImpl, then calls ICallBackToJS.onResult with RESULT_NEG and "close clicked",
 * passing the JsContext that was captured when the dialog was built.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.view.View;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.scan.arplatform.app.js.JSConstance;
import com.alipay.mobile.scan.arplatform.app.ui.ConfirmView;

final class ConfirmCloseClickListener implements View.OnClickListener {
  final ConfirmView view;
  final ICallBackToJS callback;
  final JsContext context;
  final JSBridgeSupportImpl support;

  ConfirmCloseClickListener(JSBridgeSupportImpl support, ConfirmView view, ICallBackToJS cb, JsContext context) {
    this.support  = support;
    this.view     = view;
    this.callback = cb;
    this.context  = context;
  }

  @Override
  public final void onClick(View v) {
    // The dismissal runs first, so JS never sees the cancel while the view is still shown.
    support.dismissConfirm(view);
    callback.onResult(JSConstance.RESULT_NEG, "close clicked", context);
  }
}
