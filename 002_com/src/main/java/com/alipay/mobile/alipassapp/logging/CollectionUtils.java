package com.alipay.mobile.alipassapp.logging;

import java.util.Collection;

public final class CollectionUtils {
    /**
     * True for null or for a collection without elements.
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }
}
