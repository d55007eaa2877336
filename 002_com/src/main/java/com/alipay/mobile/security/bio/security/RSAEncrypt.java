package com.alipay.mobile.security.bio.security;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key, used to wrap the one-off AES key of an upload.
 */
public class RSAEncrypt {

    /**
     * Reads a base64 X.509 public key; PEM header and footer lines and line breaks are ignored.
     */
    public static RSAPublicKey loadPublicKeyByStr(String publicKeyStr) throws Exception {
        String body = publicKeyStr.replaceAll("-----[A-Z ]+-----", "").replaceAll("\\s", "");
        byte[] keyBytes = Base64.decode(body, Base64.DEFAULT);
        KeyFactory keyFactory = KeyFactory.getInstance("RSA");
        return (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    public static byte[] encrypt(RSAPublicKey publicKey, byte[] data) throws Exception {
        if (publicKey == null) {
            throw new Exception("public key is null");
        }
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, publicKey);
        return cipher.doFinal(data);
    }
}
