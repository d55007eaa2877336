/*
 * Bridges the security service's SMS auto-read callback to the SMS check fragment, handing each
 * read check code straight to onCheckCodeAutoRead.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.mobile.framework.service.ext.security.AutoReadSmsCheckCodeCallBack;

final class SmsAutoReadCallback implements AutoReadSmsCheckCodeCallBack {
    final FundTransferOutSmsCheckFragment fragment;

    SmsAutoReadCallback(FundTransferOutSmsCheckFragment fundTransferOutSmsCheckFragment) {
        this.fragment = fundTransferOutSmsCheckFragment;
    }

    public final void OnAutoReadSms(String str) {
        this.fragment.onCheckCodeAutoRead(str);
    }
}
