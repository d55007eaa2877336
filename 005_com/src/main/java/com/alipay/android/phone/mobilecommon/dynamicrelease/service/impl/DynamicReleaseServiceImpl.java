/*
 * Forwards both service calls to the DynamicReleaseProcessor instance obtained from the
 * application context.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.service.impl;

import com.alipay.android.phone.mobilecommon.dynamicrelease.processor.DynamicReleaseProcessor;
import com.alipay.android.phone.mobilecommon.dynamicrelease.service.DynamicReleaseService;

public class DynamicReleaseServiceImpl extends DynamicReleaseService {
    public void setRuntimeInfo(String str, String str2, String str3, String str4, String str5) {
        // The arguments are reordered: a call with (a, b, c, d, e) reaches the processor as (d, a,
        // b, c, e).
        DynamicReleaseProcessor.getInstance(getMicroApplicationContext().getApplicationContext()).setRuntimeInfo(str4, str, str2, str3, str5);
    }

    public void upgrade(boolean z) {
        DynamicReleaseProcessor.getInstance(getMicroApplicationContext().getApplicationContext()).start(z);
    }
}
