/*
 * Runnable that turns a receive result into the next state of GetPresentActivityF. Checks run in
 * order. A null result finishes the activity. A present passInfo is rendered whatever the code.
 * Codes "1535" or "1501" show the deleted view, and "1509" finishes. Any other outcome shows
 * resultView in a dialog whose single button finishes the activity.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.kabaoprod.core.model.model.PassInfo;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class RequestFinishTask implements Runnable {
  final GetPresentActivityF activity;
  final PassInfoResult result;

  RequestFinishTask(GetPresentActivityF getPresentActivityF, PassInfoResult passInfoResult) {
    this.activity = getPresentActivityF;
    this.result = passInfoResult;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  @Override
  public final void run() {
    if (this.result == null) {
      this.activity.finish();
      return;
    }
    PassInfo passInfo = this.result.passInfo;
    // Because passInfo is checked first, a result carrying both a pass and one of the codes below
    // is still rendered.
    if (passInfo != null) {
      this.activity.doRender(passInfo, this.result);
    } else if (StringUtils.equals(this.result.resultCode, "1535") || StringUtils.equals(this.result.resultCode, "1501")) {
      this.activity.showDeletedView(this.result.resultView);
    } else if (StringUtils.equals(this.result.resultCode, "1509")) {
      this.activity.finish();
    } else {
      this.activity.apNoticePopDialog = new APNoticePopDialog(this.activity, "", this.result.resultView, null,
          this.activity.getString(R.string.submit_dialog_known));
      this.activity.apNoticePopDialog.setNegativeListener(new DialogFinishListener(this));
      this.activity.apNoticePopDialog.show();
    }
  }
}
