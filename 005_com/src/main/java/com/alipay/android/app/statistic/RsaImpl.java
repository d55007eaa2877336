package com.alipay.android.app.statistic;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Encrypts a packet's triple-DES key with the server's RSA public key (Base64 X.509 text, see
 * SDKConfig).
 */
final class RsaImpl {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private RsaImpl() {
    }

    static byte[] encrypt(String content, String publicKey) {
        try {
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return cipher.doFinal(content.getBytes("UTF-8"));
        } catch (Exception e) {
            StatisticManager.recordError("en", "0030002", e);
            return null;
        }
    }
}
