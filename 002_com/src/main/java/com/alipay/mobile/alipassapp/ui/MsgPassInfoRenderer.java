/*
 * Applies a message pass-info result to the activity. A null result does nothing, a failed result
 * with code 1509 finishes the activity, and any other result is rendered.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.kabaoprod.biz.mwallet.pass.result.MsgPassInfoResult;
import com.alipay.mobile.common.utils.StringUtils;

final class MsgPassInfoRenderer implements Runnable {

    MsgPassInfoRenderer(GetPresentActivityF activity, MsgPassInfoResult msgResult) {
        this.activity = activity;
        this.msgResult = msgResult;
    }

    final GetPresentActivityF activity;
    final MsgPassInfoResult msgResult;

    public final void run() {
        if (this.msgResult != null) {
            // A successful result carrying 1509 is still rendered; only a failure with 1509 closes
            // the screen.
            if (!this.msgResult.success &&
                    StringUtils.equals(this.msgResult.resultCode, "1509")) {
                this.activity.finish();
            } else {
                this.activity.doRenderJob(this.msgResult);
            }
        }
    }
}
