package com.alipay.android.app.ui.quickpay.util;

/**
 * The processor of password input: it keeps the server's RSA public key that input is encrypted
 * with.
 */
public class EditTextPostProcessor {
    private static String rsaPublicKey;

    public static synchronized void setRsaPublicKey(String publicKey) {
        rsaPublicKey = publicKey;
    }
}
