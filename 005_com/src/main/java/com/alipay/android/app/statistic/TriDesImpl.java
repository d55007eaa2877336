package com.alipay.android.app.statistic;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Triple-DES for the bodies of the log channel's letters; the key is 24 characters, made fresh for
 * each packet, and travels RSA-encrypted beside the body.
 */
final class TriDesImpl {

    private static final String ALGORITHM = "DESede";
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    private static final String KEY_CHARS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private TriDesImpl() {
    }

    static String generateKey() {
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder(24);
        for (int i = 0; i < 24; i++) {
            key.append(KEY_CHARS.charAt(random.nextInt(KEY_CHARS.length())));
        }
        return key.toString();
    }

    static byte[] encrypt(String key, byte[] data) {
        return doFinal(Cipher.ENCRYPT_MODE, key, data);
    }

    static byte[] decrypt(String key, byte[] data) {
        return doFinal(Cipher.DECRYPT_MODE, key, data);
    }

    private static byte[] doFinal(int mode, String key, byte[] data) {
        try {
            byte[] keyBytes = new byte[24];
            byte[] given = key.getBytes("UTF-8");
            System.arraycopy(given, 0, keyBytes, 0, Math.min(given.length, keyBytes.length));
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(keyBytes, ALGORITHM));
            return cipher.doFinal(data);
        } catch (Exception e) {
            StatisticManager.recordError("en", "0030001", e);
            return null;
        }
    }
}
