/*
 * Callback for a selection tied to a SearchRequest2 and a text value; onSelectedWithFlag carries
 * an extra boolean. TYPE holds the Class returned by initType.
 */
package com.alipay.android.phone.globalsearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.model.SearchRequest2;

public interface ResultCallback {
    public static final Class TYPE = initType();

    void onSelected(SearchRequest2 searchRequest2, String text);

    void onSelectedWithFlag(SearchRequest2 searchRequest2, String text, boolean flag);

    // Always String; the other branch only keeps a reference to ClassVerifier.
    static Class initType() {
        if (Boolean.TRUE) {
            return String.class;
        }
        return ClassVerifier.class;
    }
}
