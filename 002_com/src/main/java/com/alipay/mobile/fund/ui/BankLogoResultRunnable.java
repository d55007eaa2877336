/*
 * Runnable carrying a bank logo query result to the activity's showBankLogo. It does nothing once
 * the activity is finishing, so a late result does not touch a closing screen.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.bank.BankLogoUrlQueryResult;

final class BankLogoResultRunnable implements Runnable {

    final FundTransferInActivity_ activity;

    final BankLogoUrlQueryResult result;

    BankLogoResultRunnable(FundTransferInActivity_ activity, BankLogoUrlQueryResult aResult) {
        this.activity = activity;
        this.result = aResult;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            activity.showBankLogo(result);
        }
    }
}
