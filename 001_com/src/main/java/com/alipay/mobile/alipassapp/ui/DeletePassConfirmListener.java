/*
 * OK-button listener for the notice raised when a presenting pass is not deleted; it keeps the
 * originating DeletePassClickListener, but its onClick runs nothing further.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog.OnClickPositiveListener;

final class DeletePassConfirmListener implements OnClickPositiveListener {
  final DeletePassClickListener clickListener;

  DeletePassConfirmListener(DeletePassClickListener deletePassClickListener) {
    this.clickListener = deletePassClickListener;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public final void onClick() {
  }
}
