/*
 * Runnable that acts on a message pass-info result. It ignores null and renders any successful
 * result, as well as any failure whose code is not "1509". A failure with code "1509" finishes the
 * activity.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.MsgPassInfoResult;
import com.alipay.mobile.common.utils.StringUtils;

final class RefreshUiTask implements Runnable {
  final GetPresentActivityF activity;
  final MsgPassInfoResult result;

  RefreshUiTask(GetPresentActivityF getPresentActivityF, MsgPassInfoResult msgPassInfoResult) {
    this.activity = getPresentActivityF;
    this.result = msgPassInfoResult;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final void run() {
    if (this.result == null) {
      return;
    }
    // Example: success false with code "1509" finishes the activity, while success false with code
    // "1500" still renders.
    if (this.result.success || !StringUtils.equals(this.result.resultCode, "1509")) {
      this.activity.doRenderJob(this.result);
    } else {
      this.activity.finish();
    }
  }
}
