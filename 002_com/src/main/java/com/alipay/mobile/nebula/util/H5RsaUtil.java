package com.alipay.mobile.nebula.util;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for H5 pages: seals a text with a base64 X.509 public key.
 */
public class H5RsaUtil {
    private static final String TAG = "H5RsaUtil";

    /**
     * The UTF-8 bytes of content, RSA/PKCS1 encrypted and base64 encoded (no line breaks); null
     * when the key or the encryption fails.
     */
    public static String encrypt(String content, String publicKey) {
        if (content == null || publicKey == null) {
            return null;
        }
        try {
            byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return Base64.encodeToString(cipher.doFinal(content.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            H5Log.e(TAG, "rsa encrypt failed", e);
            return null;
        }
    }
}
