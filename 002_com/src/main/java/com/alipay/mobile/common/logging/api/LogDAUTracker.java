package com.alipay.mobile.common.logging.api;

/**
 * Remembers which daily-active records (by spm key) were already sent today.
 */
public interface LogDAUTracker {

    boolean isUploadedToday(String key);

    void updateSpmUploadState(String key);

    void clearExpireData();
}
