/*
 * Declares one callback taking a GlobalSearchModel list, a string, an int and a long, and
 * returning nothing. GlobalSearchService accepts implementations through
 * registerRecentUseListener.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public interface RecentUseQueryListener {
    Class sInjector = begin$sInjector();

    static Class begin$sInjector() {
        Class c;
        if (Boolean.TRUE) {
            c = String.class;
        } else {
            c = ClassVerifier.class;
        }
        return c;
    }

    void queryRecent(List<GlobalSearchModel> list, String str, int i, long j);
}
