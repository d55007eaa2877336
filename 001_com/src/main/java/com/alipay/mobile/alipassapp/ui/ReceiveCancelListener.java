/*
 * Negative-button listener that finishes the GetPresentActivityF when tapped, so declining closes
 * the screen without receiving anything.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

final class ReceiveCancelListener implements OnClickNegativeListener {
  final GetPresentActivityF activity;

  ReceiveCancelListener(GetPresentActivityF getPresentActivityF) {
    this.activity = getPresentActivityF;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void onClick() {
    this.activity.finish();
  }
}
