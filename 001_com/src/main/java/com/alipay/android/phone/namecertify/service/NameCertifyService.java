/*
 * Abstract external service for name certification: certification starts from either a Bundle or a
 * String and reports through a NameCertifyCallback. Separate methods register a shared callback
 * and accept result Bundles.
 */
package com.alipay.android.phone.namecertify.service;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.service.ext.ExternalService;

public abstract class NameCertifyService extends ExternalService {
    public NameCertifyService() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract void doCallback(Bundle bundle);

    public abstract void doCertify(Bundle bundle, NameCertifyCallback nameCertifyCallback);

    public abstract void doCertify(String data, NameCertifyCallback nameCertifyCallback);

    public abstract void onCommonCallback(Bundle bundle);

    public abstract void onRegisterCommonCallback(NameCertifyCallback nameCertifyCallback);
}
