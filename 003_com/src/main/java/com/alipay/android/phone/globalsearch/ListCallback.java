package com.alipay.android.phone.globalsearch;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;

import java.util.List;

/**
 * Reports a count and a ready list of models with text.
 */
public interface ListCallback {
    /**
     * Always String.class; see initType.
     */
    public static final Class TYPE = initType();

    void onCount(int count);

    void onListReady(List<GlobalSearchModel> models, String text);

    // Always String; the other branch only keeps a reference to ClassVerifier.
    static Class initType() {
        if (Boolean.TRUE) {
            return String.class;
        }
        return ClassVerifier.class;
    }
}
