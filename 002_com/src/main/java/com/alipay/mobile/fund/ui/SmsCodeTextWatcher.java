package com.alipay.mobile.fund.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;

final class SmsCodeTextWatcher implements TextWatcher {
    final FundTransferOutSmsCheckFragment fragment;

    SmsCodeTextWatcher(FundTransferOutSmsCheckFragment fundTransferOutSmsCheckFragment) {
        this.fragment = fundTransferOutSmsCheckFragment;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Each edit that leaves non-blank text increments retryCount, so exactly one such edit is
        // later reported as AUTO_FILL. Blank text disables confirm without changing the count.
        if (StringUtils.isNotBlank(this.fragment.smsCheckView.getText().toString())) {
            this.fragment.retryCount = Integer.valueOf(this.fragment.retryCount.intValue() + 1);
            LoggerFactory.getTraceLogger().info("fund-transefer-out", "{[info=editWatcher], [msg=autoReadCount: " + this.fragment.retryCount + "]}");
            this.fragment.confirmButton.setEnabled(true);
            return;
        }
        this.fragment.confirmButton.setEnabled(false);
    }
}
