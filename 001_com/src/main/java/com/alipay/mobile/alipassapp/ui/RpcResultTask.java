/*
 * Runnable that decides what follows a pass-status check. A null result shows the
 * alipass_biz_unused toast and finishes, and a "1509" failure also finishes. Otherwise, a
 * successful result that can be applied opens the message dialog, and everything else goes
 * straight to doReceive(false).
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassStatusResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;

final class RpcResultTask implements Runnable {
  final GetPresentActivityF activity;
  final PassStatusResult result;

  RpcResultTask(GetPresentActivityF getPresentActivityF, PassStatusResult passStatusResult) {
    this.activity = getPresentActivityF;
    this.result = passStatusResult;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final void run() {
    if (this.result == null) {
      this.activity.toast(this.activity.getString(R.string.alipass_biz_unused), 1);
      this.activity.finish();
    } else if (this.result.success || !StringUtils.equals(this.result.resultCode, "1509")) {
      // Example: success false with a code other than "1509" reaches this point and receives
      // without the dialog.
      if (this.result.success && this.result.canApply) {
        this.activity.showMessageDialog();
      } else {
        this.activity.doReceive(false);
      }
    } else {
      this.activity.finish();
    }
  }
}
