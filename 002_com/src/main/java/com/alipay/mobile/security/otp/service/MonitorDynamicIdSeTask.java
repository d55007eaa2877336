/*
 * Sends one monitor event holding the formatted old and current tids, with the seed and dynamic-id
 * slots left empty.
 */
package com.alipay.mobile.security.otp.service;

final class MonitorDynamicIdSeTask implements Runnable {
    final OtpManagerImpl_SE manager;

    MonitorDynamicIdSeTask(OtpManagerImpl_SE otpManagerImpl_SE) {
        this.manager = otpManagerImpl_SE;
    }

    public final void run() {
        String str = "";
        LogAgentUtil.monitor("OTP_MONITOR_GET_DYNAMIC_ID_18", "UC-FFC-161107-04", str, str, OtpManagerCommon.getTidFormattedStr(this.manager.oldTid), OtpManagerCommon.getTidFormattedStr(this.manager.getTid()), "", "");
    }
}
