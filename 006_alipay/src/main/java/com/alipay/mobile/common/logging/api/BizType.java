package com.alipay.mobile.common.logging.api;

/**
 * The business a component logs for when it sets up logging itself (see MPLoggerInside).
 */
public enum BizType {
    SCAN
}
