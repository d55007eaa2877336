/*
 * Declares one query hook that takes a raw list, a query string and a boolean flag and returns
 * nothing. It is registered through GlobalSearchService.registerChatMsgQueryer.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public interface ChatQueryer {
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

    void doQuery(List list, String str, boolean z);
}
