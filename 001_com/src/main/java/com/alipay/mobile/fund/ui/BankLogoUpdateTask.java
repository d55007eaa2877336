/*
 * Runnable that carries a bank-logo query result to the activity's showBankLogo and skips that
 * call once the activity is finishing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankLogoUrlQueryResult;

final class BankLogoUpdateTask implements Runnable {
    final FundTransferInActivity_ activity;
    final BankLogoUrlQueryResult result;

    BankLogoUpdateTask(FundTransferInActivity_ activity, BankLogoUrlQueryResult result) {
        this.activity = activity;
        // The result is stored as given and forwarded when run.
        this.result = result;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run() {
        // A finishing activity gets no logo update.
        if (!this.activity.isFinishing()) {
            this.activity.showBankLogo(this.result);
        }
    }
}
