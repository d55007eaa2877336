/*
 * One-method interface; implementers decide how and where the startup time is recorded.
 */
package com.alipay.android.launcher;

public interface StartupTimeCallback {
    /**
     * 记录启动时间
     */
    void recordStartupTime();
}
