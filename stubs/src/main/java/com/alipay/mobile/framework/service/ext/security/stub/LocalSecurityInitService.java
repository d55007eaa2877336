/*
 * Stand-in for the sign-in service's SecurityInitService: the security set-up it runs on a
 * received message (registering the device and the signed-in user with the account server) is not
 * reached here, and nobody is signed in, so there is nothing to set up and the intent is only
 * logged. MetaInfo beside it declares it under the SecurityInitService interface.
 */
package com.alipay.mobile.framework.service.ext.security.stub;

import android.content.Intent;
import android.os.Bundle;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.service.ext.security.SecurityInitService;

public class LocalSecurityInitService extends SecurityInitService {

    @Override
    public void securityInit(Intent intent) {
        LoggerFactory.getTraceLogger().debug("LocalSecurityInitService",
                "securityInit: nothing to set up, " + (intent == null ? null : intent.getAction()));
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
