/*
 * Orders map entries by their String keys in natural order, so parseDeviceConfig tries rules by
 * leading digit.
 */
package com.alipay.mobile.scan.arplatform.config;

import java.util.Comparator;
import java.util.Map;

final class EntryKeyComparator implements Comparator {
    public final int compare(Object first, Object second) {
        return ((String) ((Map.Entry) first).getKey()).compareTo((String) ((Map.Entry) second).getKey());
    }
}
