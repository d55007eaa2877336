/*
 * Emits two monitor events for a generated dynamic id. The first carries the tid and user id
 * captured at construction. The second carries the manager's formatted old and current tids, its
 * seed summary and the dynamic id.
 */
package com.alipay.mobile.security.otp.service;

final class MonitorDynamicIdTask implements Runnable {
    final String dynamicId;
    final OtpManagerImpl manager;
    final String tid;
    final String userId;

    /**
     * The strings arrive in the order tid, user id, dynamic id.
     */
    MonitorDynamicIdTask(OtpManagerImpl otpManagerImpl, String str, String str2, String str3) {
        this.manager = otpManagerImpl;
        this.tid = str;
        this.userId = str2;
        this.dynamicId = str3;
    }

    public final void run() {
        LogAgentUtil.monitor("OTP", "GEN_DYNAMIC_ID_18", "kf", "", "kf", this.tid, this.userId, "y");
        LogAgentUtil.monitor("OTP_MONITOR_GET_DYNAMIC_ID_18", "UC-FFC-161107-04", "", "", OtpManagerCommon.getTidFormattedStr(this.manager.oldTid), OtpManagerCommon.getTidFormattedStr(this.manager.getTid()), this.manager.getSimpleSeed(), this.dynamicId);
    }
}
