/*
 * Encrypts a string with an RSA public key given as Base64 text and returns the ciphertext as
 * Base64 without line breaks. encrypt parses the key through parsePublicKey and uses PKCS#1 v1.5
 * padding. A bad key or any cipher error gives null.
 */
package com.alipay.mobile.common.security;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAHelper {
	
    /**
     * Expects Base64 of an X.509 SubjectPublicKeyInfo encoding. Decoding, spec or key factory
     * errors are logged and give null.
     */
    private static PublicKey parsePublicKey(String algorithm, String publicKey) {
        try {
            byte[] publicKeyByte = android.util.Base64.decode(publicKey, android.util.Base64.NO_WRAP);
            X509EncodedKeySpec publicKeySpec = new X509EncodedKeySpec(publicKeyByte);
            KeyFactory keyFactory = KeyFactory.getInstance(algorithm);
            return keyFactory.generatePublic(publicKeySpec);
        }catch (Exception ex) {
            android.util.Log.e("RSAHelper", "parsePublicKey failed", ex);
        }
        return null;
    }
    
    public static String encrypt(String jsonString, String certificate) {
    	
    	// Empty text short-circuits to "". Null text is not caught here: it throws later in
    	// getBytes, and the catch turns that into null.
    	if ("".equals(jsonString))
    		return "";
        String result = null;
        String algorithm = "RSA";
        String algorithmMode = "RSA/ECB/PKCS1Padding";
        try {
            PublicKey publicKey = parsePublicKey(algorithm, certificate);
            if (null == publicKey)
            	return result;
            Cipher cipher = Cipher.getInstance(algorithmMode);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            byte[] clearTextByte = jsonString.getBytes("UTF-8");
            // PKCS#1 padding allows at most the key size in bytes minus 11 per call, for example
            // 245 UTF-8 bytes with a 2048-bit key. Longer input throws, so the method returns
            // null.
            byte[] cipherTextByte = cipher.doFinal(clearTextByte);
            result = new String(android.util.Base64.encode(cipherTextByte, android.util.Base64.NO_WRAP));
        }catch (Exception ex) {
            android.util.Log.e("RSAHelper", "encrypt failed", ex);
        }
        return result;
    }

    
}
