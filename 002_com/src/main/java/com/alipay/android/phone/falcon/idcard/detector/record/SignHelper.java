/*
 * Hash helpers that return lowercase hex: MD5 over UTF-8 text followed by a fixed salt from
 * Contacts, and SHA-1 whose hex form drops the first digest byte. RecordServiceImpl builds its
 * unique ID with SHA1.
 */
package com.alipay.android.phone.falcon.idcard.detector.record;

import com.alipay.android.phone.falcon.idcard.detector.config.Contacts;
import com.alipay.android.phone.falcon.idcard.detector.util.StringUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 签名方法
 */
public class SignHelper {

    /**
     * Returns null for null or empty text and on any exception; otherwise the 16 digest bytes give
     * 32 hex characters.
     */
    public static String MD5(String text) {
        String sig = null;
        try {
            // 如果要签名的字符串为空直接返回null
            if (!StringUtil.isNullorEmpty(text)) {
                MessageDigest md = MessageDigest.getInstance("MD5");

                md.update(text.getBytes("UTF-8"));

                md.update(Contacts.DETECT_FACE_MD5_SALT.getBytes());

                byte b[] = md.digest();

                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < 16; i++) {
                    builder.append(String.format("%02x", b[i]));
                }
                sig = builder.toString();
            }
        } catch (Exception e) {
            sig = null;
        }
        return sig;
    }

    /**
     * str must not be null and is encoded with the default charset; returns null if SHA-1 is
     * unavailable.
     */
    public static String SHA1(String str){
        String decodeStr = null;
        String algorithm = "SHA-1";
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
            byte[] byteArray = messageDigest.digest(str.getBytes());
            decodeStr = bytetoString(byteArray);
        } catch (NoSuchAlgorithmException e) {
            
        }

        return decodeStr;
    }
    
    // hex encoding that skips the first digest byte
    private static String bytetoString(byte[] digest) {
        String str = "";
        String tempStr = "";

        // Starting at index 1 turns the 20-byte SHA-1 digest into 38 hex characters.
        for (int i = 1; i < digest.length; i++) {
            tempStr = Integer.toHexString(digest[i] & 0xff);
            // Pads single digits, e.g. byte 0x0a gives "a", which is appended as "0a".
            if (tempStr.length() == 1) {
                str = str + "0" + tempStr;
            } else {
                str = str + tempStr;
            }
        }
        return str.toLowerCase();
    }
}
