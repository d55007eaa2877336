/*
 * Produces a salted hex digest of a string: hashWithSalt gets a salt from generateSalt and passes
 * it with the data to hmac. hmac builds inner and outer padded blocks, hashes them through digest
 * and hex-encodes the result with toHexString. Each failure falls back to a fixed value instead of
 * throwing.
 */
package com.ta.audid.util;

import java.security.MessageDigest;

/**
 * string，byte[]相关工具方法
 */
public class HashUtils2 {

    private final static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b',
            'c', 'd', 'e', 'f'};


    /**
     * Adds each index 0 to 31 to the byte at that index, then hex-encodes the buffer. Returns null
     * if anything throws.
     */
    private static String generateSalt() {
        String utdidSalt = "";
        byte[] buffer = utdidSalt.getBytes();
        try {
            for (int i = 0; i < 32; i++) {
                buffer[i] += i;
            }
            return toHexString(buffer);
        } catch (Exception ex) {

        }
        return null;
    }

    /**
     * 使用HMAC算法计算信息摘要
     */
    private static String hmac(String salt, String message) {
        try {
            // The key is worked on as one 64-byte block.
            int blockSize = 64;
            // 字节化
            byte[] bApp = salt.getBytes();
            byte[] bSEcr = message.getBytes();
            // ipad 和 opad
            byte ipad[] = new byte[blockSize];
            byte opad[] = new byte[blockSize];
            // 填充位
            for (int i = 0; i < blockSize; i++) {
                ipad[i] = (byte) 0x36;
                opad[i] = (byte) 0x5C;
            }
            byte[] mBytes = new byte[blockSize];
            // 密钥超过块长度时先做摘要
            if (bApp.length > blockSize) {
                bApp = digest(bApp);
            }
            for (int i = 0; i < bApp.length; i++) {
                mBytes[i] = bApp[i];
            }
            // 补Key为64字节
            if (bApp.length < blockSize) {
                for (int i = bApp.length; i < blockSize; i++) {
                    mBytes[i] = 0x0;
                }
            }
            // The inner input is the key XORed with 0x36, followed by the message bytes. For
            // example, a 10-byte message makes a 74-byte array.
            byte ipad_key[] = new byte[blockSize];
            for (int i = 0; i < blockSize; i++) {
                ipad_key[i] = (byte) (mBytes[i] ^ ipad[i]);
            }
            byte ipad_key_message[] = new byte[bSEcr.length + blockSize];
            for (int i = 0; i < blockSize; i++) {
                ipad_key_message[i] = ipad_key[i];
            }
            for (int i = 0; i < bSEcr.length; i++) {
                ipad_key_message[i + blockSize] = bSEcr[i];
            }
            // If digest returns null here, reading its length throws. That is caught, and the
            // zero-string fallback is returned.
            byte[] ipad_key_message_md = digest(ipad_key_message);
            byte opad_key[] = new byte[blockSize];
            for (int i = 0; i < blockSize; i++) {
                opad_key[i] = (byte) (mBytes[i] ^ opad[i]);
            }
            // The outer input is the key XORed with 0x5C, followed by the inner digest. Hashing it
            // gives the final result.
            byte opad_key_ipad_key_message[] = new byte[blockSize + ipad_key_message_md.length];
            for (int i = 0; i < blockSize; i++) {
                opad_key_ipad_key_message[i] = opad_key[i];
            }
            for (int i = 0; i < ipad_key_message_md.length; i++) {
                opad_key_ipad_key_message[blockSize + i] = ipad_key_message_md[i];
            }
            byte[] result = digest(opad_key_ipad_key_message);
            if (result != null) {
                return toHexString(result);
            }
        } catch (Exception ex) {
            Logger.d("", ex);
        }
        // Also returned when the salt or message is null, because getBytes then throws inside the
        // try.
        return "0000000000000000";
    }

    /**
     * Returns null for null input. It also returns null, after logging, when the algorithm cannot
     * be obtained.
     */
    private static byte[] digest(byte[] data) {
        if (data != null) {
            String algorithm = "";
            try {
                MessageDigest md2 = null;
                md2 = MessageDigest.getInstance(algorithm);
                md2.update(data);
                return md2.digest();
            } catch (Exception ex) {
                Logger.e("", ex);
            }
        }
        return null;
    }

    /**
     * Converts a byte array to a String of hexadecimal characters.
     *
     * @param bytes an array of bytes
     * @return hex string representation of the byte array
     */
    private static String toHexString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        // a byte is 2 chars in hex
        StringBuilder s = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            s.append(HEX_DIGITS[(bytes[i] & 0xf0) >>> 4]);
            s.append(HEX_DIGITS[bytes[i] & 0x0f]);
        }
        return s.toString();
    }

    public static String hashWithSalt(String data) {
        return hmac(generateSalt(), data);
    }

}
