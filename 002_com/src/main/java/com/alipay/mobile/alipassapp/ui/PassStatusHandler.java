/*
 * Turns a present-status result into the next step. A null result shows an unused message and
 * finishes, and a failure with 1509 finishes. A success with canApply shows the message dialog,
 * and anything else calls doReceive(false).
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassStatusResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;

final class PassStatusHandler implements Runnable {

    PassStatusHandler(GetPresentActivityF activity, PassStatusResult statusResult) {
        this.activity = activity;
        this.statusResult = statusResult;
    }

    final GetPresentActivityF activity;
    final PassStatusResult statusResult;

    public final void run() {
        if (this.statusResult == null) {
            this.activity.toast(this.activity.getString(R.string.alipass_biz_unused), 1);
            this.activity.finish();
        } else if (!this.statusResult.success &&
                StringUtils.equals(this.statusResult.resultCode, "1509")) {
            this.activity.finish();
        } else if (this.statusResult.success &&
                this.statusResult.canApply) {
            this.activity.showMessageDialog();
        } else {
            // Covers a success without canApply and any failure other than 1509; false separates
            // this path from the dialog's positive button, which calls doReceive(true).
            this.activity.doReceive(false);
        }
    }
}
