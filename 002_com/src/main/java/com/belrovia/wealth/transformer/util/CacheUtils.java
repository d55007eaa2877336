/*
 * Builds per-user cache keys by hashing the user id and the key together with SHA-1 into lowercase
 * hex.
 */
package com.belrovia.wealth.transformer.util;

import android.text.TextUtils;

import com.belrovia.wealth.transformer.log.TFLogger;

import java.security.MessageDigest;

/**
 * 缓存的工具类
 */
public class CacheUtils {

    private static String TAG = "TransformerCacheUtils";


    private static String byte2hexString(byte[] bytes) {
        StringBuffer bf = new StringBuffer(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xFF turns a signed byte into 0..255. Values below 16 get a leading
            // zero, so 0x0A becomes 0a and every byte yields exactly two digits.
            if ((bytes[i] & 0xFF) < 16) {
                bf.append("0");
            }
            bf.append(Long.toString(bytes[i] & 0xFF, 16));
        }
        return bf.toString();
    }

    /**
     * 拼出带用户信息的key
     *
     * @param key    原始的key
     * @param userId 当次登入的用户id
     * @return hash后的key；userId为空时返回原始的key
     */
    public static String compoundUserKey(String key, String userId) {
        if (!TextUtils.isEmpty(userId)) {
            // For userId u1 and key k, the key becomes the 40-character hex of the SHA-1 of u1:k.
            key = sha1(userId + ":" + key);
        }
        return key;
    }

    /**
     * sha1 计算
     *
     * @param content 待计算的内容
     * @return 十六进制的sha1值；计算失败时返回原内容
     */
    private static String sha1(String content) {
        // Falls back to the input, so on failure the key is the unhashed userId:key.
        String result = content;
        MessageDigest md1;
        try {
            md1 = MessageDigest.getInstance("SHA-1");
            byte[] sha1 = md1.digest(content.getBytes());
            result = byte2hexString(sha1);
        } catch (Exception e) {
            TFLogger.error(TAG,"sha1 failed: "+e.toString());
        }

        return result;
    }


}
