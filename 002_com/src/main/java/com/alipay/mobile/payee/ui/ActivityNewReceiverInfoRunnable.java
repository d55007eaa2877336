/*
 * Applies a receiver-info response on the UI thread. With status 100 it fills the account field
 * with the receiver's name and account. It then either runs the submit that was waiting on this
 * lookup, or puts the soft keyboard on an input. Any other status shows the response memo in an
 * alert, and a null response does nothing, not even resetting contactSelected.
 */
package com.alipay.mobile.payee.ui;

import com.alipay.mobile.beehive.util.KeyBoardUtil;
import com.alipay.mobile.payee.R;
import com.alipay.mobileprod.biz.transfer.dto.QueryReceiverInfoResp;

final class ActivityNewReceiverInfoRunnable implements Runnable {
    final PayeeActivityNew activity;
    final QueryReceiverInfoResp result;

    ActivityNewReceiverInfoRunnable(PayeeActivityNew payeeActivityNew, QueryReceiverInfoResp queryReceiverInfoResp) {
        this.activity = payeeActivityNew;
        this.result = queryReceiverInfoResp;
    }

    public final void run() {
        PayeeActivityNew.logger.debug("call afterQueryReceiverInfo(), QueryReceiverInfoResp = " + this.result);
        if (this.result != null) {
            if (this.result.resultStatus == 100) {
                this.activity.userName = this.result.userRealNameForCollect;
                // Shown as name, one space, account; for example, userRealNameForCollect "NAME"
                // and userAccount "ACCT" give "NAME ACCT".
                this.activity.accountInput.setText(this.activity.userName + ' ' + this.result.userAccount);
                // ActivityNewSubmitListener sets contactSelected when the account was still
                // unresolved. If an account is now stored, that deferred submit runs here.
                if (!this.activity.contactSelected || this.activity.contactAccount == null) {
                    // With no input focused yet, the money field is focused first, since it is the
                    // next value to enter.
                    if (this.activity.focusedInput == null) {
                        this.activity.moneyInput.getEtContent().requestFocus();
                        KeyBoardUtil.showSoftInput(this.activity, this.activity.moneyInput.getEtContent(), 300L, 2);
                    } else {
                        KeyBoardUtil.showSoftInput(this.activity, this.activity.focusedInput.getEtContent(), 300L, 2);
                    }
                } else {
                    this.activity.submitCollect();
                }
            } else {
                this.activity.alert("", this.result.memo, this.activity.getString(R.string.payee_confirm), null, null, null);
            }
            // Reset on both status branches, so one deferred submit leads to at most one
            // submitCollect.
            this.activity.contactSelected = false;
        }
    }
}
