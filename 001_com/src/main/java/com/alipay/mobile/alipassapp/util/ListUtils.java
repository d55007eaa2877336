package com.alipay.mobile.alipassapp.util;

import java.util.List;

/**
 * List工具类
 * 
 */
public final class ListUtils {
    /**
     * 判断List为null或元素个数为0时，为空
     * 
     * @param <V>
     * @param list
     */
    public static <V> boolean isEmpty(List<V> list) {
        // True when the list is null or has no elements.
        return !(list != null && !list.isEmpty());
    }
}
