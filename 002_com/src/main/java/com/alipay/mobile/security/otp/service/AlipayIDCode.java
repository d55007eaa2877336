/*
 * Packs a tid, a uid and an index into a 16-hex-digit code by triple-DES encrypting them as one
 * 8-byte block, and unpacks such codes back into their three fields. Both directions convert hex
 * text to bytes through hexDigitValue and run DESede/ECB with no padding under the class-wide
 * desKey. Both directions also render bytes as two lowercase hex digits each. A code may carry a
 * two-letter "kf" prefix, which isRandomIdFormat recognises and the parse methods strip or split
 * off.
 */
package com.alipay.mobile.security.otp.service;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AlipayIDCode {
    /**
     * An 18-character id is the 2-character type prefix followed by 16 hex digits.
     */
    public static final int LEN_KFOTP_COMPATIBLE_ALL = 18;
    public static final int LEN_TYPE_KFOTP_COMPATIBLE = 2;
    public static final String TYPE_KFOTP_COMPATIBLE = "kf";
    public static final String TYPE_RANDOMID_KF = "kf";
    public static final String TYPE_TIDUIDINDEXOTP_OFFLINE = "1";
    public static final String TYPE_TIDUIDINDEXOTP_ONLINE = "0";
    /**
     * Key bytes shared by every default-key encrypt and decrypt call; the static initializer fills
     * them before any method of the class can run.
     */
    private static byte[] desKey = null;

    static {
        int i = 0;
        // Placeholder for the masked 24-byte DESede key; each byte is unmasked with XOR 0xA0 below
        byte[] bArr = new byte[]{
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0,
                0, 0, 0, 0, 0, 0, 0, 0};
        desKey = bArr;
        while (i < 24) {
            // Unmasks in place: desKey and bArr are the same array, so no separate copy of the
            // masked bytes remains.
            desKey[i] = (byte) (desKey[i] ^ 160);
            i++;
        }
    }

    /**
     * Returns the position of ch in hexStr, which with "0123456789abcdef" is the digit's value,
     * e.g. 'c' gives 12; a character not found gives -1, which callers treat as a failed parse.
     */
    private static byte hexDigitValue(char ch, String hexStr) {
        int len = hexStr.length();
        for (int i = 0; i < len; i++) {
            if (ch == hexStr.charAt(i)) {
                return (byte) i;
            }
        }
        return (byte) -1;
    }

    private static boolean isRandomIdFormat(String id) {
        // Accepts only exactly 18 characters starting with "kf" whose other 16 characters are
        // lowercase hex; "kf" followed by uppercase digits is rejected.
        if (id.length() == LEN_KFOTP_COMPATIBLE_ALL && id.indexOf(TYPE_KFOTP_COMPATIBLE) == 0) {
            String randomIdNoType = id.substring(LEN_TYPE_KFOTP_COMPATIBLE);
            for (int i = 0; i < randomIdNoType.length(); i++) {
                char ch = randomIdNoType.charAt(i);
                if ((ch < '0' || ch > '9') && (ch < 'a' || ch > 'f')) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    public static byte[] decryptDesEcb(byte[] rawKey, byte[] encrypted) throws InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "DESede");
        Cipher cipher = Cipher.getInstance("DESede/ECB/NOPADDING");
        // Mode 2 is Cipher.DECRYPT_MODE; with NoPadding the input must be whole 8-byte blocks, or
        // doFinal throws IllegalBlockSizeException.
        cipher.init(2, skeySpec);
        return cipher.doFinal(encrypted);
    }

    public static byte[] encryptDesEcb(byte[] encryptedData) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        return encryptDesEcb(desKey, encryptedData);
    }

    public static byte[] encryptDesEcb(byte[] rawKey, byte[] encryptedData) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "DESede");
        Cipher cipher = Cipher.getInstance("DESede/ECB/NOPADDING");
        // Mode 1 is Cipher.ENCRYPT_MODE; as with decryption, the input must be whole 8-byte
        // blocks.
        cipher.init(1, skeySpec);
        return cipher.doFinal(encryptedData);
    }

    /**
     * Concatenates tid, uid and index into hex text, e.g. tid "0", uid "12345", index "7" give
     * "0000001234500007", and reads the first 16 characters as 8 bytes to encrypt. A one-character
     * tid fills those 16 exactly. Returns null on a non-hex digit or any cipher exception.
     */
    public static String formTidUidIndexAndOtp(String tid, String uid, String index) {
        String temp = new String(tid);
        // Keep the last 10 characters of the zero-padded uid and the last 5 of the zero-padded index
        String uidPadded = String.format("%s%s", new Object[]{"0000000000000000", uid});
        temp = String.valueOf(temp) + uidPadded.substring(uidPadded.length() - 10);
        String indexPadded = String.format("%s%s", new Object[]{"0000000000000000", index});
        String macEncrypt = String.valueOf(temp) + indexPadded.substring(indexPadded.length() - 5);
        String macLower = macEncrypt.toLowerCase(Locale.getDefault());
        String macEncryptHex = null;
        byte[] macHex = new byte[8];
        for (int i = 0; i < macHex.length; i++) {
            byte high = hexDigitValue(macLower.charAt(i * 2), "0123456789abcdef");
            byte low = hexDigitValue(macLower.charAt((i * 2) + 1), "0123456789abcdef");
            if (high == (byte) -1 || low == (byte) -1) {
                return null;
            }
            macHex[i] = (byte) (((high << 4) | low) & 255);
        }
        try {
            byte[] macEncryptData = encryptDesEcb(desKey, macHex);
            // An 8-byte block yields exactly 16 hex digits, so the final substring cuts this zero
            // prefix away again.
            macEncryptHex = new String("0000000000000000");
            for (int j = 0; j < macEncryptData.length; j++) {
                // %02x on a Byte adds 256 to negative values, so each byte always gives two
                // digits.
                macEncryptHex = String.valueOf(macEncryptHex) + String.format("%02x", new Object[]{Byte.valueOf(macEncryptData[j])});
            }
            return macEncryptHex.substring(macEncryptHex.length() - 16);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * On success type receives "kf" and index the 16 hex digits after it; on failure neither
     * buffer is touched.
     */
    public static boolean parseRandomId(String randomId, StringBuffer type, StringBuffer index) {
        if (!isRandomIdFormat(randomId) || randomId.length() < 17) {
            return false;
        }
        type.setLength(0);
        type.append(randomId.substring(0, LEN_TYPE_KFOTP_COMPATIBLE));
        index.setLength(0);
        index.append(randomId.substring(LEN_TYPE_KFOTP_COMPATIBLE));
        return true;
    }

    /**
     * Reverses formTidUidIndexAndOtp. It takes 16 hex digits in either case, optionally behind a
     * valid "kf" prefix, decrypts them and splits the 16 resulting digits 1/10/5 into tid, uid and
     * index, e.g. "0000001234500007" gives "0", "0000012345" and "00007". On a bad length, a
     * non-hex digit or a cipher exception it returns false and leaves the buffers unchanged.
     */
    public static boolean parseTidUidIndexAndOtp(String macEncryptHex, StringBuffer tid, StringBuffer uid, StringBuffer index) {
        boolean ret = false;
        if (isRandomIdFormat(macEncryptHex)) {
            macEncryptHex = macEncryptHex.substring(LEN_TYPE_KFOTP_COMPATIBLE);
        }
        if (macEncryptHex.length() == 16) {
            String macEncryptLower = macEncryptHex.toLowerCase(Locale.getDefault());
            byte[] macEncrypt = new byte[8];
            byte[] datas = null;
            byte high;
            byte low;
            try {
                for (int i = 0; i < macEncrypt.length; i++) {
                    high = hexDigitValue(macEncryptLower.charAt(i * 2), "0123456789abcdef");
                    low = hexDigitValue(macEncryptLower.charAt((i * 2) + 1), "0123456789abcdef");
                    if (high == (byte) -1 || low == (byte) -1) {
                        return ret;
                    }
                    macEncrypt[i] = (byte) (((high << 4) | low) & 255);
                }
                datas = decryptDesEcb(desKey, macEncrypt);
                if (datas == null || datas.length != macEncrypt.length) {
                    return ret;
                }
                String datasStr = new String();
                for (byte dataByte : datas) {
                    datasStr = String.valueOf(datasStr) + String.format("%02x", new Object[]{Byte.valueOf(dataByte)});
                }
                tid.setLength(0);
                tid.append(datasStr.substring(0, 1));
                uid.setLength(0);
                uid.append(datasStr.substring(1, 11));
                index.setLength(0);
                index.append(datasStr.substring(11, 16));
                return true;
            } catch (Exception e) {
                return ret;
            }
        }
        return false;
    }
}
