/*
 * Orders maps by descending size, e.g. sizes 5 and 2 give -3, so the larger map comes first.
 */
package com.alipay.mobile.quinox.bundle;

import java.util.Comparator;
import java.util.Map;

final class MapSizeComparator implements Comparator {
    public final int compare(Object lhs, Object rhs) {
        Map map1 = (Map) lhs;
        Map map2 = (Map) rhs;
        return map2.size() - map1.size();
    }
}
