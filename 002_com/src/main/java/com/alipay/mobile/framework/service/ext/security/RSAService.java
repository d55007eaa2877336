package com.alipay.mobile.framework.service.ext.security;

import com.alipay.mobile.framework.service.ext.ExternalService;

/**
 * Encrypts passwords with the server's RSA public key before they are sent.
 */
public abstract class RSAService extends ExternalService {
    public abstract String RSAEncrypt(String plain, boolean online);

    /**
     * The timestamp of the key in use, sent along with what it encrypted.
     */
    public abstract String getSafeRSATS();
}
