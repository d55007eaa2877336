/*
 * Stand-in for the sign-in service's RSAService: the account server that hands out its RSA public
 * key (and the key's timestamp) is not reached here, so no key is known. With no key nothing can
 * be encrypted: RSAEncrypt answers null, which its callers read as a failed encryption, and
 * getSafeRSATS answers null. Were a key known, the text would be encrypted with it by the
 * project's own Rsa (java.security, X.509 key in Base64, PKCS#1). MetaInfo beside it declares it
 * under the RSAService interface.
 */
package com.alipay.mobile.framework.service.ext.security.stub;

import android.os.Bundle;

import com.ali.user.mobile.rsa.Rsa;
import com.alipay.mobile.framework.service.ext.security.RSAService;

public class LocalRSAService extends RSAService {

    @Override
    public String RSAEncrypt(String plain, boolean online) {
        String publicKey = getServerPublicKey();
        if (plain == null || publicKey == null) {
            return null;
        }
        return Rsa.encrypt(plain, publicKey);
    }

    @Override
    public String getSafeRSATS() {
        return null;
    }

    /** The server's key in Base64; the server is not reached here, so none. */
    private String getServerPublicKey() {
        return null;
    }

    @Override
    protected void onCreate(Bundle params) {
    }

    @Override
    protected void onDestroy(Bundle params) {
    }
}
