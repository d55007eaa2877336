/*
 * Runnable that sends a performance-state behaviour event with the state as param1 and antValue as
 * the "ant" extra parameter.
 */
package com.alipay.mobile.scan.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * 上报性能状态相关的行为日志
 */
public final class PerformanceStateReporter implements Runnable {
    final String state;
    final long antValue;

    public PerformanceStateReporter(String state, long antValue) {
        this.state = state;
        this.antValue = antValue;
    }

    @Override
    public final void run() {
        // A null or empty state sends nothing at all, so no event is logged for it.
        if (!TextUtils.isEmpty(state)) {
            Behavor behavor = new Behavor();
            behavor.setUserCaseID("android-scan-performance-state");
            behavor.setSeedID("scan.asps");
            behavor.setAppID("10000007");
            behavor.setBehaviourPro("Scan");
            behavor.setParam1(state);
            // antValue is sent as a decimal string even when it is zero or negative.
            behavor.addExtParam("ant", String.valueOf(antValue));
            
            LoggerFactory.getBehavorLogger().event("event", behavor);
        }
    }
}
