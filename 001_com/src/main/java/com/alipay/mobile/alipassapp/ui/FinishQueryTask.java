/*
 * Runnable that delivers a pass-list query result and its refresh flag to
 * BusinessAlipassList_.finishQueryList. It skips delivery once the activity is finishing, so a
 * late result never reaches a closing screen.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;

final class FinishQueryTask implements Runnable {
  final boolean refresh;
  final BusinessAlipassList_ list;
  final PassInfoResult result;

  FinishQueryTask(BusinessAlipassList_ businessAlipassList_, PassInfoResult passInfoResult, boolean z) {
    this.list = businessAlipassList_;
    this.result = passInfoResult;
    this.refresh = z;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final void run() {
    if (!this.list.isFinishing()) {
      this.list.finishQueryList(this.result, this.refresh);
    }
  }
}
