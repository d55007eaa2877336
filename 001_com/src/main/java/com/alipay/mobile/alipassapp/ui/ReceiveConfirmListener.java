/*
 * Positive-button listener that calls doReceive(true) on GetPresentActivityF. RpcResultTask calls
 * the same method with false in the branch that skips showMessageDialog.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class ReceiveConfirmListener implements OnClickPositiveListener {
  final GetPresentActivityF activity;

  ReceiveConfirmListener(GetPresentActivityF getPresentActivityF) {
    this.activity = getPresentActivityF;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void onClick() {
    this.activity.doReceive(true);
  }
}
