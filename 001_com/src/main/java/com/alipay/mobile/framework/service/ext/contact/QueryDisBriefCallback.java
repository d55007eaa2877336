/*
 * Single-method callback that delivers one Bundle to its implementer; the caller decides which
 * keys it holds.
 */
package com.alipay.mobile.framework.service.ext.contact;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

public interface QueryDisBriefCallback {
    // verification marker, always String.class
    Class sInjector = Boolean.TRUE ? String.class : ClassVerifier.class;

    void queryDisBriefCallback(Bundle bundle);

}
