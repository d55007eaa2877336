/*
 * Decides how the activity reacts to a pass-info result. A null result finishes the activity, and
 * a result carrying a PassInfo is rendered. Codes 1535 or 1501 show the deleted view with the
 * server message, and 1509 finishes without a message. Any other code shows a notice dialog, and
 * its negative button finishes the activity through CloseDialogListener.
 */
package com.alipay.mobile.alipassapp.ui;

import com.alipay.kabaoprod.biz.mwallet.pass.result.PassInfoResult;
import com.alipay.kabaoprod.core.model.model.PassInfo;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.commonui.widget.APNoticePopDialog;

final class PassInfoRenderer implements Runnable {

    PassInfoRenderer(GetPresentActivityF activity, PassInfoResult passInfoResult) {
        this.activity = activity;
        this.passInfoResult = passInfoResult;
    }

    final GetPresentActivityF activity;
    final PassInfoResult passInfoResult;

    public final void run() {
        if (this.passInfoResult == null) {
            this.activity.finish();
        } else {
            PassInfo passInfo = this.passInfoResult.passInfo;
            // PassInfo is checked before any result code, so a result that has both data and an
            // error code is still rendered.
            if (passInfo != null) {
                this.activity.doRender(passInfo, this.passInfoResult);
            } else if (StringUtils.equals(this.passInfoResult.resultCode, "1535") ||
                    StringUtils.equals(this.passInfoResult.resultCode, "1501")) {
                this.activity.showDeletedView(this.passInfoResult.resultView);
            } else if (StringUtils.equals(this.passInfoResult.resultCode, "1509")) {
                this.activity.finish();
            } else {
                // The dialog is stored on the activity so it can be reached after this runnable
                // returns; its title is empty and its message is the server's resultView.
                this.activity.apNoticePopDialog = new APNoticePopDialog(this.activity, "", this.passInfoResult.resultView, null, this.activity.getString(R.string.submit_dialog_known));
                this.activity.apNoticePopDialog.setNegativeListener(new CloseDialogListener(this));
                this.activity.apNoticePopDialog.show();
            }
        }
    }
}
