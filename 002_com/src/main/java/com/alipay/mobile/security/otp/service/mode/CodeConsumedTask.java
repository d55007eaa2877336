package com.alipay.mobile.security.otp.service.mode;

import com.alipay.mobile.security.otp.service.LogAgentUtil;
import com.alipay.mobile.security.otp.service.utils.OtpStringUtils;

/**
 * Logs, off the caller's thread, that one mode 2 code of a channel was handed out.
 */
final class CodeConsumedTask implements Runnable {
    final CodeMode_2 owner;
    final String barcodeStyle;
    final String tid;
    final String channelIndex;
    final String dynamicOtp;

    CodeConsumedTask(CodeMode_2 owner, String barcodeStyle, String tid, String channelIndex, String dynamicOtp) {
        this.owner = owner;
        this.barcodeStyle = barcodeStyle;
        this.tid = tid;
        this.channelIndex = channelIndex;
        this.dynamicOtp = dynamicOtp;
    }

    public final void run() {
        LogAgentUtil.logGetOtp("m2", "Y", this.barcodeStyle + " getDynamicOtp", "tid", this.tid, "channelIndex", this.channelIndex, "otpNum", OtpStringUtils.stringToFormatStr4(this.dynamicOtp));
    }
}
