package com.alipay.mobile.security.otp.service.mode;

import com.alipay.mobile.security.otp.service.LogAgentUtil;

/**
 * Sends one monitor event for an m2 dynamic id, passing tid, an empty seed slot and index joined
 * by "+" in one field.
 */
final class MonitorDynamicIdTask implements Runnable {
    final String userId;
    final String tid;
    final String seed;
    final String index;
    final CodeMode_2 mode;

    MonitorDynamicIdTask(CodeMode_2 mode, String userId, String tid, String seed, String index) {
        this.mode = mode;
        this.userId = userId;
        this.tid = tid;
        this.seed = seed;
        this.index = index;
    }

    public final void run() {
        LogAgentUtil.monitor("OTP", "GEN_DYNAMIC_ID_18", "kf", "", "m2", userId, tid + "++" + index, "y");
    }
}
