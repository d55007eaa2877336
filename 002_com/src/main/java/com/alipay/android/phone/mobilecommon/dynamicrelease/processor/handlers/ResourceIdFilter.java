/*
 * Compares two lists of resource items by resId alone and returns the set of ids from x that are
 * present in y, or absent from it.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.processor.handlers;

import com.alipay.mobileappcommon.biz.rpc.dynamic.model.AbsResourceItem;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * X减y或者X交集y
 *
 */
public final class ResourceIdFilter {
    /**
     * @param isIntersection isIntersection = true : x交集y = x and y; isIntersection = false : x减y = x cut y; 
     */
    public static Set filterResIdsByPresence(List x, List y, boolean isIntersection) {
        // A null or empty y gives an empty lookup set, so an intersection returns nothing and a
        // difference returns every id in x.
        Set<String> yset = new HashSet<String>();
        if (y != null && !y.isEmpty()) {
            for (AbsResourceItem item : (List<AbsResourceItem>) y) {
                yset.add(item.resId);
            }
        }
        // The result is a set, so duplicate ids in x appear once; for example x ids a, b, a with y
        // id b give {a} as the difference and {b} as the intersection.
        Set<String> result = new HashSet<String>();
        if (x != null && !x.isEmpty()) {
            for (AbsResourceItem item : (List<AbsResourceItem>) x) {
                if (isIntersection && yset.contains(item.resId)) {
                    result.add(item.resId);
                } else if (!isIntersection && !yset.contains(item.resId)) {
                    result.add(item.resId);
                }
            }
        }
        return result;
    }
}
