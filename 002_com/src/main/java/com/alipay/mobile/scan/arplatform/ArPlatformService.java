/*
 * Hooks the AR platform into the framework's ExternalService lifecycle; both onCreate and
 * onDestroy do nothing.
 */
package com.alipay.mobile.scan.arplatform;

import android.os.Bundle;

import com.alipay.mobile.framework.service.ext.ExternalService;

public class ArPlatformService extends ExternalService {
    @Override
    protected void onCreate(Bundle bundle) {

    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }
}
