/*
 * An LRU that weighs each entry at 314572 against a limit of 1572864, so five entries fit and a
 * sixth evicts the oldest.
 */
package com.alipay.mobile.group.util;

import android.support.v4.util.LruCache;

final class ConstantSizeCache extends LruCache {
    ConstantSizeCache() {
        super(1572864);
    }

    @Override
    protected final int sizeOf(Object obj, Object obj2) {
        return 314572;
    }
}
