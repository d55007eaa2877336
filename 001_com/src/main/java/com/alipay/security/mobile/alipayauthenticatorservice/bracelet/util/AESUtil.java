/*
 * Encrypts one buffer with AES in ECB mode without padding, returning null instead of throwing
 * when the cipher can't be built or used.
 */
package com.alipay.security.mobile.alipayauthenticatorservice.bracelet.util;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    public static byte[] AESEncrypt(byte[] key, byte[] plainContent) {
        try {
            // With NoPadding the input length must be a multiple of 16 bytes (32 works, 20 fails)
            // and the key must be 16, 24 or 32 bytes; either failure ends in the null return.
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
            return cipher.doFinal(plainContent);

        } catch (NoSuchAlgorithmException | NoSuchPaddingException | 
                InvalidKeyException | IllegalBlockSizeException | BadPaddingException e) {
            e.printStackTrace();
        }
        return null;
    }
}
