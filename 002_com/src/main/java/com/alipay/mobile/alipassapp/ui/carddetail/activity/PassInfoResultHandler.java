/*
 * Runnable that acts on a queried PassInfoResult for the preview page. If the activity reports
 * that the card exists, it opens it through gotoTelviLix and logs the milliseconds elapsed since
 * beginTime. Otherwise it dismisses the progress dialog and chooses a dialog based on the result
 * code.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.common.NoticeDialogs;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class PassInfoResultHandler implements Runnable {
    final PassInfoResult result;
    final KbCardPreviewDetailActivity activity;

    PassInfoResultHandler(KbCardPreviewDetailActivity activity2, PassInfoResult passInfoResult) {
        this.activity = activity2;
        this.result = passInfoResult;
    }

    public final void run() {
        // On success, the detail is shown and the time since beginTime is logged. The
        // progress dialog is not dismissed on this path.
        if (this.activity.hasCard(this.result)) {
            this.activity.gotoTelviLix(this.result);
            long j = System.currentTimeMillis() - this.activity.beginTime;
            LoggerFactory.getTraceLogger().debug("KbCardPreviewDetailActivity", "开卡成功加载时间" + j);
            this.activity.beginTime = 0L;
            return;
        }
        this.activity.dismissProgressDialog();
        // Code 1509 shows an update notice built from the result's view. A null result or any code
        // other than 1902 falls through to the generic error dialog. Code 1902 shows a notice
        // whose OK button closes the page.
        if (this.result != null && "1509".equalsIgnoreCase(this.result.resultCode)) {
            NoticeDialogs.showUpdateNotice(this.activity, this.result.resultView);
        } else if (this.result == null || !"1902".equalsIgnoreCase(this.result.resultCode)) {
            this.activity.showErrorDialog((KabaoCommonResult) this.result);
        } else if (!this.activity.isFinishing()) {
            CloseDialogListener listener = new CloseDialogListener(this.activity);
            APNoticePopDialog dialog = new APNoticePopDialog(this.activity, "",
                    this.activity.getString(R.string.member_card_open_msg),
                    this.activity.getString(R.string.alipass_ok), null);
            dialog.setPositiveListener(listener);
            // Not cancelable, so the OK button, which finishes the activity, is the only way out.
            dialog.setCancelable(false);
            dialog.show();
        }
    }
}
