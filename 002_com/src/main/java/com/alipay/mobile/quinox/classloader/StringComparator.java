/*
 * Orders two String objects by String.compareTo, which gives plain lexicographic order when used
 * for sorting.
 */
package com.alipay.mobile.quinox.classloader;

import java.util.Comparator;

final class StringComparator implements Comparator {
    /**
     * 比较器
     */
    public final int compare(Object string1, Object string2) {
        return ((String)string1).compareTo((String)string2);
    }
}
