package com.ali.user.mobile.rsa;

import android.content.Context;
import android.util.Base64;

import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.rpc.vo.mobilegw.RSAPKeyResult;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA for sign-in: hands out the server's public key (fetched once and kept by the handler) and
 * encrypts a text such as a password with a public key given in Base64 (X.509), giving Base64.
 */
public class Rsa {

    private static final String TAG = "Rsa";

    private static RSAHandler rsaHandler;

    public static synchronized RSAPKeyResult getRSAKey(Context context) {
        if (rsaHandler == null) {
            rsaHandler = new AliuserRSAHandler(context);
        }
        return rsaHandler.getRSAKey();
    }

    /** The cipher text in Base64, or null when the key or the text cannot be used. */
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
            AliUserLog.e(TAG, "encrypt failed", e);
            return null;
        }
    }
}
