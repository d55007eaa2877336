/*
 * Callback for an add-follow request started from the confirm dialog. On success it hides the
 * follow bar through the support's callback, if one is set; on failure it does nothing.
 */
package com.alipay.mobile.scan.arplatform.app.js.impl;

final class AddFollowResultHandler implements JSBridgeSupportImpl.AddFollowCallback {
  final ConfirmFollowOkListener parent;

  AddFollowResultHandler(ConfirmFollowOkListener parent) {
    this.parent = parent;
  }

  @Override
  public final void onFinish(boolean success, String resultData) {
    if (success && parent.support.callback != null) {
      parent.support.callback.showFollowBar(false, null);
    }
  }
}
