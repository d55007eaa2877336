/*
 * Negative-button listener for the error dialog built by RequestFinishTask; a tap finishes the
 * GetPresentActivityF held by that task, closing the screen.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickNegativeListener;

final class DialogFinishListener implements OnClickNegativeListener {
  final RequestFinishTask task;

  DialogFinishListener(RequestFinishTask requestFinishTask) {
    this.task = requestFinishTask;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void onClick() {
    this.task.activity.finish();
  }
}
