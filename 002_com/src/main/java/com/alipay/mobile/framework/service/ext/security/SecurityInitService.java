/*
 * Declares a single abstract entry point on an external service that runs security setup from an
 * Intent.
 */
package com.alipay.mobile.framework.service.ext.security;

import android.content.Intent;

import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class SecurityInitService extends ExternalService {
    
    public abstract void securityInit(Intent intent);
}
