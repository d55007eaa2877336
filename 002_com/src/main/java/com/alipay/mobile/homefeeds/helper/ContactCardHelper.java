/*
 * Static helpers that merge account maps and collect user ids into one shared set.
 */
package com.alipay.mobile.homefeeds.helper;

import java.util.HashSet;
import java.util.Map;

public class ContactCardHelper {


    public static void mergeAccountMap(Map allAccountsMap, Map subAllAccountsMap) {
        putAllMap(allAccountsMap, subAllAccountsMap);
    }

    /**
     * allMap must not be null; a null subMap is skipped, and keys already present are overwritten
     * by subMap's values.
     */
    public static void putAllMap(Map allMap, Map subMap) {
        if (subMap != null) {
            allMap.putAll(subMap);
        }

    }

    /**
     * Adds only the map's keys, treated as user ids.
     */
    public static void addAllUids(HashSet allUidsSet, Map subAccountMap) {
        if (subAccountMap != null && !subAccountMap.isEmpty()) {
            allUidsSet.addAll(subAccountMap.keySet());
        }

    }

    /**
     * The clear happens even when subUidsSet is null or empty, leaving allUidsSet empty.
     */
    public static void addAllUids(HashSet allUidsSet, HashSet subUidsSet, boolean isClearBeforeAdd) {
        if (isClearBeforeAdd) {
            allUidsSet.clear();
        }

        if (subUidsSet != null && !subUidsSet.isEmpty()) {
            allUidsSet.addAll(subUidsSet);
        }

    }
}
