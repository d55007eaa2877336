/*
 * Decides what the activity does with the final member-card query result. If hasCard accepts the
 * result, the activity calls gotoTelviLix, logs the time elapsed since beginTime, and resets
 * beginTime to 0. Otherwise it dismisses the progress dialog and picks one of three dialogs by
 * result code.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.mobile.alipassapp.ui.common.PassDialogs;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class QueryResultHandlerRunnable implements Runnable {
    final KbCardPreviewDetailActivity activity;
    final PassInfoResult result;

    QueryResultHandlerRunnable(KbCardPreviewDetailActivity kbCardPreviewDetailActivity, PassInfoResult passInfoResult) {
        this.activity = kbCardPreviewDetailActivity;
        this.result = passInfoResult;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        if (this.activity.hasCard(this.result)) {
            this.activity.gotoTelviLix(this.result);
            long currentTimeMillis = System.currentTimeMillis();
            long beginTime = this.activity.beginTime;
            LoggerFactory.getTraceLogger().debug("KbCardPreviewDetailActivity",
                    new StringBuilder("\u5f00\u5361\u6210\u529f\u52a0\u8f7d\u65f6\u95f4").append(currentTimeMillis - beginTime).toString());
            // Reset once logged, so the next elapsed time is measured from a fresh start and not
            // from this run.
            this.activity.beginTime = 0L;
            return;
        }
        // Result code 1509 shows PassDialogs.showUpdateNotice with the result's resultView. Code
        // 1902 shows showOpenCardErrorDialog. A null result or any other code goes to
        // showErrorDialog. Codes are compared ignoring case.
        this.activity.dismissProgressDialog();
        if (this.result != null && "1509".equalsIgnoreCase(this.result.resultCode)) {
            PassDialogs.showUpdateNotice(this.activity, this.result.resultView);
        } else if (this.result == null || !"1902".equalsIgnoreCase(this.result.resultCode)) {
            this.activity.showErrorDialog(this.result);
        } else {
            this.activity.showOpenCardErrorDialog();
        }
    }
}
