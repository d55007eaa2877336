/*
 * Holds one class constant that the static initializer always sets to String.class.
 */
package com.alipay.android.phone.globalsearch.search;

import com.alipay.android.hackbyte.ClassVerifier;

final class SearchTypeMap {
    public static final Class stringType;

    static {
        stringType = Boolean.TRUE ? String.class : ClassVerifier.class;
    }
}
