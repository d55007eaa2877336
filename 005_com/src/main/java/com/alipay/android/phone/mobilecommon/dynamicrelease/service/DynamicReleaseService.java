/*
 * Declares the externally callable dynamic-release service: callers pass runtime information and
 * trigger an upgrade. The create and destroy lifecycle hooks do nothing unless overridden.
 */
package com.alipay.android.phone.mobilecommon.dynamicrelease.service;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class DynamicReleaseService extends ExternalService {
    protected void onCreate(Bundle bundle) {
    }

    protected void onDestroy(Bundle bundle) {
    }

    public abstract void setRuntimeInfo(String str, String str2, String str3, String str4, String str5);

    public abstract void upgrade(boolean z);
}
