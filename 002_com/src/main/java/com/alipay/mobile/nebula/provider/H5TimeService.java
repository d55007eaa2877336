package com.alipay.mobile.nebula.provider;

/**
 * The server time, or 0 when none is known.
 */
public interface H5TimeService {
    long getServerTime();
}
