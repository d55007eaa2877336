package com.alipay.mobile.base.rpc.impl;

import java.util.HashMap;

/**
 * Holds CommonInterceptor's per-thread parameters. Each thread starts with its own empty map, so
 * getParam and putParam never meet a null map.
 */
final class ParamThreadLocal extends ThreadLocal {

    @Override
    protected final Object initialValue() {
        return new HashMap();
    }
}
