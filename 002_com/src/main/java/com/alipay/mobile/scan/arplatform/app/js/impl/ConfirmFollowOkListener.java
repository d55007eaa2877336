/*
 * OK-click handler for a confirm dialog that offers a follow checkbox. It dismisses the dialog
 * and, if the flag is set, starts an add-follow request. It then reports RESULT_POS to JS and
 * records a click event for the bundle's app id.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

import android.view.View;

import com.alipay.android.phone.alice.ICallBackToJS;
import com.alipay.android.phone.alice.JsContext;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.app.js.JSConstance;
import com.alipay.mobile.scan.arplatform.app.ui.ConfirmView;

final class ConfirmFollowOkListener implements View.OnClickListener {
  final ConfirmView view;
  /**
   * A one-element array shared with whoever toggles the checkbox. The click reads element 0, so it
   * sees any change made after this listener was built.
   */
  final boolean[] followChecked;
  final ICallBackToJS callback;
  final JsContext context;
  final JSBridgeSupportImpl support;

  ConfirmFollowOkListener(JSBridgeSupportImpl support, ConfirmView view, boolean[] followChecked,
                                 ICallBackToJS cb, JsContext context) {
    this.support        = support;
    this.view           = view;
    this.followChecked  = followChecked;
    this.callback       = cb;
    this.context        = context;
  }

  @Override
  public final void onClick(View v) {
    support.dismissConfirm(view);

    // A follow request is made only when the box is ticked. Its outcome is handled by
    // AddFollowResultHandler, and the OK result below is sent either way.
    if (followChecked[0]) support.processAddLifeFollow(new AddFollowResultHandler(this));

    callback.onResult(JSConstance.RESULT_POS, "possitive buttom clicked", context);
    BuryPoint.clickCouponReceive(support.bundleAppId);
  }
}
