/*
 * Declares a contact query hook plus two int constants named for contact (0) and group (1).
 * doQuery takes a GlobalSearchModel list, a string and two ints, and implementations are
 * registered through registerContactQueryer.
 */
package com.alipay.android.phone.globalsearch.api;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.List;

public interface ContactQueryer {
    public static final int TYPE_CONTACT = 0;
    public static final int TYPE_GROUP = 1;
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

    void doQuery(List<GlobalSearchModel> list, String str, int i, int i2);
}
