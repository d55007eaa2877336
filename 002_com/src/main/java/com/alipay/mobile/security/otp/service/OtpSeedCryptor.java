/*
 * Encrypts and decrypts OTP seeds with Triple DES in ECB mode without padding. The 24-byte key is
 * built from static key material and a caller-supplied string. The public entry points store that
 * string in the shared static xorKey and then call the hex helpers, which call deriveKey, so the
 * key depends on the enc argument of the most recent call. Encryption takes a hex seed, encrypts
 * the bytes of its text and returns lowercase hex. Decryption undoes this, then decodes the
 * recovered hex text and returns the raw seed bytes. Failures are logged and give null.
 */
package com.alipay.mobile.security.otp.service;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.UnsupportedEncodingException;
import java.util.Locale;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * OTP种子加解密
 *
 */
public class OtpSeedCryptor {

    static String logTag = "OtpSeedCryptor";

    /**
     * Masked 24-byte base key, filled once by the static initializer; 24 bytes is the three-key
     * DESede length handed to SecretKeySpec.
     */
    private static byte[] keyMaterial = null;
    /**
     * Set by each public call before the key is derived; its characters are XORed over the start
     * of keyMaterial.
     */
    private static String xorKey = "";

    static {
        if (keyMaterial == null) {
            // placeholder key material
            byte kbuf[] = {
                    (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
                    (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
                    (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
                    (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
                    (byte) 0x00, (byte) 0x00, (byte) 0x00, (byte) 0x00,
            };
            //XOR 0xa0
            for (int i = 0, len = kbuf.length; i < len; i++) {
                // Each byte is XORed with 0xa0 before being kept, so the array literal holds
                // masked bytes.
                kbuf[i] = (byte) (kbuf[i] ^ 0xa0);
            }
            keyMaterial = kbuf;
        }
    }

    /**
     * 加密种子，返回 Hex(DES(种子Hex串))
     */
    public static String encryptOtpSeed(String seed, String enc) {
        try {
            // Must be assigned before encryptDesEcbHex runs, because deriveKey reads this static
            // field rather than a parameter.
            xorKey = enc;
            return encryptDesEcbHex(seed);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        return null;

    }

    /**
     * 解密种子
     */
    public static byte[] decryptOtpSeed(String seBuffer, String enc) {
        try {
            // Same ordering as in encryptOtpSeed: the key for this decryption comes from this enc.
            xorKey = enc;
            return decryptDesEcbHex(seBuffer);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }

        return null;
    }

    /**
     * DES加密二进制数据(Hex)
     * @return 返回十六进制字符串
     * @throws java.io.UnsupportedEncodingException
     */
    private static String encryptDesEcbHex(String dataToEncrypt)
            throws java.io.UnsupportedEncodingException {
        if (dataToEncrypt == null) {
            return null;
        }
        int len = dataToEncrypt.length();
        // Seeds shorter than 8 characters are rejected. Longer ones must still give a byte count
        // that is a multiple of 8, or doFinal throws and the catch below returns null: 16
        // characters pass, 12 fail.
        if (len < 8) {
            return null;
        }
        // Lowercasing lets upper-case hex digits match the lowercase alphabet below.
        dataToEncrypt = dataToEncrypt.toLowerCase(Locale.getDefault());
        //先检查是HexString
        int i = 0;
        for (i = 0; i < len; i++) {

            if (getIndexOfChar(dataToEncrypt.charAt(i),
                    "0123456789abcdef") == -1) {
                return null;
            }
        }
        // The hex text itself, not its decoded value, is the plaintext: a 16-character seed gives
        // 16 bytes, which is two DES blocks.
        byte[] dataBuffer = dataToEncrypt.getBytes("UTF-8");
        byte[] cipherData = null;
        try {
            byte[] deskey = deriveKey();
            SecretKeySpec key = new SecretKeySpec(deskey, "DESede");
            Cipher cipher = Cipher.getInstance("DESede/ECB/NOPADDING");

            cipher.init(Cipher.ENCRYPT_MODE, key);
            cipherData = cipher.doFinal(dataBuffer);
            if (cipherData == null || cipherData.length < 8) {
                LoggerFactory.getTraceLogger().debug(logTag, "cipherData is null ");
                return null;
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(logTag, "encryptDesEcb Exception ");
            LoggerFactory.getTraceLogger().error("StackTrace", e);
            return null;
        }
        StringBuffer hexString = new StringBuffer(cipherData.length * 2);
        for (i = 0; i < cipherData.length; i++) {
            // Each ciphertext byte becomes two lowercase hex digits, so 16 ciphertext bytes give a
            // 32-character result.
            hexString.append(String.format("%02x", cipherData[i]));
        }
        return hexString.toString();
    }

    /**
     * DES解密二进制数据(Hex)
     * @param dataToDecrypt - hex-string
     * @throws java.io.UnsupportedEncodingException
     */
    private static byte[] decryptDesEcbHex(String dataToDecrypt)
            throws java.io.UnsupportedEncodingException {
        if (dataToDecrypt == null) {
            return null;
        }

        // Counts whole character pairs, so an odd trailing character is ignored; fewer than 16
        // characters (8 bytes) are rejected.
        int len = (dataToDecrypt.length() / 2);
        if (len < 8) {
            return null;
        }
        dataToDecrypt = dataToDecrypt.toLowerCase(Locale.getDefault());
        byte[] dataBuffer = new byte[len];
        int i;

        for (i = 0; i < len; i++) {

            byte hi = getIndexOfChar(dataToDecrypt.charAt(2 * i),
                    "0123456789abcdef");
            byte lo = getIndexOfChar(dataToDecrypt.charAt(2 * i + 1),
                    "0123456789abcdef");
            if (hi == -1 || lo == -1) {
                return null;
            }
            // Combines two nibbles: "3f" gives hi 3 and lo 15, so (3 << 4) | 15 = 63.
            dataBuffer[i] = (byte) (((hi << 4) | lo) & 0xFF);
        }
        byte[] plainData = null;
        try {
            byte[] deskey = deriveKey();
            SecretKeySpec key = new SecretKeySpec(deskey, "DESede");
            Cipher cipher = Cipher.getInstance("DESede/ECB/NOPADDING");

            cipher.init(Cipher.DECRYPT_MODE, key);
            // The ciphertext length must be a multiple of 8, or doFinal throws into the catch
            // below.
            plainData = cipher.doFinal(dataBuffer);
            if (plainData == null) {
                return null;
            }

            len = plainData.length;
            if (plainData == null || len < 8) {
                return null;
            }
            // The plaintext is expected to be hex text like that fed to encryptOtpSeed and is
            // decoded a second time. A 32-character seed travels as 32 bytes, 64 hex characters,
            // then 32 decrypted bytes, and comes back as 16 bytes.
            String hexString = new String(plainData, "UTF-8");
            len = hexString.length() / 2;
            if (len < 8) {
                return null;
            }

            byte[] retBuffer = new byte[len];
            for (i = 0; i < len; i++) {
                byte hi = getIndexOfChar(hexString.charAt(2 * i),
                        "0123456789abcdef");
                byte lo = getIndexOfChar(hexString.charAt(2 * i + 1),
                        "0123456789abcdef");
                if (hi == -1 || lo == -1) {
                    // Decrypted bytes that are not hex text give null.
                    return null;
                }
                retBuffer[i] = (byte) (((hi << 4) | lo) & 0xFF);
            }

            return retBuffer;
        } catch (Exception e) {

            LoggerFactory.getTraceLogger().error("StackTrace", e);
        }
        return null;
    }

    /**
     * Copies keyMaterial, then XORs the first min(xorKey length, 24) bytes with the characters of
     * xorKey, keeping the low byte of each result. A null or empty xorKey leaves the copy
     * unchanged, and characters past 24 are ignored. For a 5-character enc, bytes 0 to 4 change
     * and bytes 5 to 23 keep their keyMaterial values.
     */
    private static byte[] deriveKey() {
        byte[] newkey = null;
        if (xorKey == null) {
            xorKey = "";
        }
        int cnt = xorKey.length();
        int len = keyMaterial.length;
        if (cnt >= len) {
            cnt = len;
        }
        newkey = new byte[len];
        System.arraycopy(keyMaterial, 0, newkey, 0, len);
        for (int i = 0; i < cnt; i++) {
            newkey[i] = (byte) (keyMaterial[i] ^ xorKey.charAt(i));
        }
        LoggerFactory.getTraceLogger().debug(logTag, newkey.toString());
        return newkey;
    }

    /**
     * Returns the position of ch in str, or -1 if it is absent. With the hex alphabet that
     * position is the digit's value, so 'c' gives 12. Because the result is cast to byte,
     * positions above 127 would not survive.
     */
    public static byte getIndexOfChar(char ch, String str) {
        int i, len = str.length();
        byte ret = -1;
        for (i = 0; i < len; i++) {
            if (ch == str.charAt(i)) {
                ret = (byte) i;
                break;
            }
        }
        return ret;
    }

}
