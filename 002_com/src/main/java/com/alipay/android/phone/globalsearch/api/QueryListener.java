/*
 * Declares four doQuery callbacks that accept one IndexResult or a list of them, each with or
 * without an extra string. Implementations are registered through
 * GlobalSearchService.registerQueryListener.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public interface QueryListener {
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

    void doQuery(IndexResult indexResult);

    void doQuery(IndexResult indexResult, String str);

    void doQuery(List<IndexResult> list);

    void doQuery(List<IndexResult> list, String str);
}
