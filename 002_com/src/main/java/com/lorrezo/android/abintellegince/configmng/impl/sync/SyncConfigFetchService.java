/*
 * Declares an empty class whose only member is a no-argument constructor.
 */
package com.lorrezo.android.abintellegince.configmng.impl.sync;

import com.alipay.android.hackbyte.ClassVerifier;

public class SyncConfigFetchService  {
    public SyncConfigFetchService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
}
