package com.alipay.mobile.security.faceauth;

/**
 * How a face check ended, as the behaviour log reports it (the name is sent as invtp).
 */
public enum InvokeType {
    NORMAL,
    TIMEOUT,
    INTERRUPT,
    FAIL,
    MONITOR
}
