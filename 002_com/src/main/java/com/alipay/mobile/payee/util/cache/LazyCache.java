/*
 * Runs a Function0 the first time get is called and keeps the result for later calls.
 */
package com.alipay.mobile.payee.util.cache;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.payee.util.fp.Function0;

public class LazyCache implements Cache {
    Function0 factory;
    Object     value;

    private LazyCache(Function0 factory) {
        this.factory = factory;
    }

    @Override
    public final Object get() {
        // Null marks "not yet computed", so a factory that returns null or throws is run again on
        // every get, and get then returns null.
        if (value == null) {
            try {
                value = factory.call();
            } catch (Throwable t) {
                LoggerFactory.getTraceLogger().error(LazyCache.class.getSimpleName(), t);
            }
        }

        return value;
    }

    public static LazyCache of(Function0 fn) {
        return new LazyCache(fn);
    }
}
