/*
 * Declares one callback receiving a raw list, a string, a boolean and a GlobalSearchModel.
 * GlobalSearchService takes an implementation through setResultListener.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public interface SearchResultListener {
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

    void onSearchResult(List list, String str, boolean z, GlobalSearchModel globalSearchModel);
}
