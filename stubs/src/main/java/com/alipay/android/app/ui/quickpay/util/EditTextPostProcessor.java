/*
 * Stand-in for the pay engine's processor of password input (the engine's encryption of input is
 * not rebuilt): it only keeps the RSA public key set on it.
 */
package com.alipay.android.app.ui.quickpay.util;

public class EditTextPostProcessor {
    private static String rsaPublicKey;

    public static synchronized void setRsaPublicKey(String publicKey) {
        rsaPublicKey = publicKey;
    }
}
