package com.alibaba.wlc.common.Exception;

/**
 * Failure of a wlc cloud call (no answer from the gateway, an empty or unreadable answer). It is
 * unchecked, so the SmsService methods throw it without declaring it.
 */
public class WlcException extends RuntimeException {

    public WlcException(String message) {
        super(message);
    }
}
