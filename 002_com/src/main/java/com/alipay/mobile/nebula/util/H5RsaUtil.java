package com.alipay.mobile.nebula.util;

import com.ali.user.mobile.rsa.Rsa;

/**
 * RSA for H5 pages: seals a text with a base64 X.509 public key, the way sign-in's Rsa does.
 */
public class H5RsaUtil {
    /**
     * The UTF-8 bytes of content, RSA/PKCS1 encrypted and base64 encoded (no line breaks); null
     * when the key or the encryption fails.
     */
    public static String encrypt(String content, String publicKey) {
        return Rsa.encrypt(content, publicKey);
    }
}
