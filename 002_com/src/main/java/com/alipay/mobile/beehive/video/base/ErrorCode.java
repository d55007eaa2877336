package com.alipay.mobile.beehive.video.base;

/**
 * 错误码
 */
public class ErrorCode {
    /**
     * 未知错误
     */
    public static final int ERROR_UNKNOWN = 1001;
    /**
     * 网络错误
     */
    public static final int ERROR_NETWORK = 1002;
}
