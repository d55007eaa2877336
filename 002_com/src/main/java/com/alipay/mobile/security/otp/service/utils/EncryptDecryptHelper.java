/*
 * Wraps two reversible string ciphers: SM4 through Sm4Client with a caller-supplied hex key, and
 * TaobaoSecurityEncryptor, which takes no key and uses the shared application context. Failures
 * are reported to LogUtil and LogAgentUtil. Each encrypt and decrypt method returns null rather
 * than throwing when its input is empty or the cipher throws. decryptByGMSG chains the two, trying
 * SM4 first and then falling back to the second cipher, so callers keep a value encrypted both
 * ways. getKey produces a random hex key in the format the SM4 methods decode.
 */
package com.alipay.mobile.security.otp.service.utils;

import android.content.ContextWrapper;
import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.common.transport.http.selfencrypt.Sm4Client;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.security.otp.service.LogAgentUtil;

import java.security.SecureRandom;

/**
 * 加解密帮助类
 */
public class EncryptDecryptHelper {

    /**
     * 应用上下文
     */
    private static ContextWrapper applicationContext = AlipayApplication.getInstance().getApplicationContext();

    /**
     * 加密打点日志操作标识
     */
    private static String encryOpTag = "encry";

    /**
     * 解密打点日志操作标识
     */
    private static String decryptOpTag = "decry";

    /**
     * 国密加密
     *
     * @param plaintext 明文
     * @param encKey    国密密钥key
     * @return 加密报文结果
     */
    public static String encryptByGM(String plaintext, String encKey){
        // Stays null unless the SM4 call completes; the empty check below only logs, so an empty
        // hex string from the cipher is still returned.
        String ciphertext = null;

        // encKey must be hex, decoded two characters per byte, so the 32 characters from getKey
        // become a 16-byte key.
        if (!TextUtils.isEmpty(plaintext) && !TextUtils.isEmpty(encKey)) {
            try {
                // Plaintext bytes come from the platform default charset, so decryptByGM must run
                // under the same charset to recover the text.
                byte[] ciphertextBytes = Sm4Client.getInstance().encryptSm4(
                        HexUtil.hexStrToByteArray(encKey),
                        plaintext.getBytes()
                );
                LogUtil.info("EncryptDecryptHelper", LogUtil.KEY_BIZ_PREFIX + "encryptByGM");
                // Output is uppercase hex, two characters per byte, which is the form decryptByGM
                // turns back into bytes with hexStrToByteArray.
                ciphertext = HexUtil.bytesToHexString(ciphertextBytes);

                // 加密结果为空，打印日志
                if (StringUtils.isEmpty(ciphertext)) {
                    LogUtil.info("EncryptDecryptHelper", "国密加密失败,encryptValue = " + ciphertext);
                    LogAgentUtil.logBehavorEvent("osp_encry_decry_error", encryOpTag, "sm4", OtpStringUtils.stringToFormatStr8(plaintext), ciphertext);
                }
            } catch (Exception e) {
                LogUtil.error("EncryptDecryptHelper", "国密加密异常,errorCode = " + e.getMessage(), e);
                LogAgentUtil.logBehavorEvent("osp_encry_decry_error", encryOpTag, "sm4", OtpStringUtils.stringToFormatStr8(plaintext), OtpStringUtils.stringToFormatStr8(encKey));
                // Any exception, including a malformed hex key or ciphertext, ends in null after
                // logging; the event carries the key through stringToFormatStr8 instead of the
                // empty result.
                ciphertext = null;
            }
        } else {
            LogUtil.info("EncryptDecryptHelper", "国密加密入参为空,originValue = " + OtpStringUtils.stringToFormatStr8(plaintext));
            LogUtil.info("EncryptDecryptHelper", "国密加密入参为空,gmKey = " + OtpStringUtils.stringToFormatStr8(encKey));
        }

        return ciphertext;
    }

    /**
     * 国密解密
     *
     * @return 解密报文结果
     */
    private static String decryptByGM(String ciphertext, String decKey) {
        String plaintext = null;

        // Either input empty or null returns null at once without calling the cipher.
        if (TextUtils.isEmpty(ciphertext) || TextUtils.isEmpty(decKey)) {
            LogUtil.info("EncryptDecryptHelper", "国密解密入参为空,encryptValue = " + ciphertext);
            LogUtil.info("EncryptDecryptHelper", "国密解密入参为空,gmKey = " + OtpStringUtils.stringToFormatStr8(decKey));
            return plaintext;
        }

        try {
            byte[] plaintextBytes = Sm4Client.getInstance().decryptSm4(
                    HexUtil.hexStrToByteArray(decKey),
                    HexUtil.hexStrToByteArray(ciphertext)
            );

            // Decoded with the platform default charset, mirroring plaintext.getBytes() in
            // encryptByGM.
            plaintext = new String(plaintextBytes);
            // 解密结果为空，打印日志
            if (StringUtils.isEmpty(plaintext)) {
                LogUtil.info("EncryptDecryptHelper", "国密加密失败,decryptValue = " + plaintext);
                LogAgentUtil.logBehavorEvent("osp_encry_decry_error", decryptOpTag, "sm4", ciphertext, plaintext);
            }
        } catch (Exception e) {
            LogUtil.error("EncryptDecryptHelper", "国密解密异常,errorCode = " + e.getMessage(), e);
            LogAgentUtil.logBehavorEvent("osp_encry_decry_error", decryptOpTag, "sm4", ciphertext, OtpStringUtils.stringToFormatStr8(decKey));
            plaintext = null;
        }

        return plaintext;
    }

    /**
     * 无线保镖加密
     *
     * @param plaintext 明文
     * @return 加密报文结果
     */
    public static String encryptBySG(String plaintext) {
        String ciphertext = null;

        // Only the plaintext is checked, because this cipher takes the shared applicationContext
        // instead of a key.
        if (TextUtils.isEmpty(plaintext)) {
            LogUtil.info("EncryptDecryptHelper", "无线保镖加密入参为空,originalValue = " + plaintext);
            return ciphertext;
        }

        try {
            ciphertext = TaobaoSecurityEncryptor.encrypt(applicationContext, plaintext);
            LogUtil.info("EncryptDecryptHelper", LogUtil.KEY_BIZ_PREFIX + "encryptBySG");

            // 加密结果为空，打印日志
            if (StringUtils.isEmpty(ciphertext)) {
                LogUtil.info("EncryptDecryptHelper", "无线保镖加密失败,encryptValue = " + ciphertext);
                LogAgentUtil.logBehavorEvent("osp_encry_decry_error", encryOpTag, "sg", OtpStringUtils.stringToFormatStr8(plaintext), ciphertext);
            }
        } catch (Exception e) {
            LogUtil.error("EncryptDecryptHelper", "无线保镖加密异常,errorCode = " + e.getMessage(), e);
            LogAgentUtil.logBehavorEvent("osp_encry_decry_error", encryOpTag, "sg", OtpStringUtils.stringToFormatStr8(plaintext));
            // On exception the method returns null after logging; this event has one field fewer
            // than the empty-result event above.
            return null;
        }

        return ciphertext;
    }

    /**
     * 无线保镖解密
     *
     * @return 解密报文结果
     */
    public static String decryptBySG(String ciphertext) {
        String plaintext = null;

        if (TextUtils.isEmpty(ciphertext)) {
            LogUtil.info("EncryptDecryptHelper", "无线保镖解密入参为空,encryptValue = " + ciphertext);
            return plaintext;
        }

        try {
            // ciphertext is passed as produced by encryptBySG, not hex-decoded as in the SM4 path.
            plaintext = TaobaoSecurityEncryptor.decrypt(applicationContext, ciphertext);
            // 解密结果为空，打印日志
            if (StringUtils.isEmpty(plaintext)) {
                LogUtil.info("EncryptDecryptHelper", "无线保镖解密失败,decryptValue = " + OtpStringUtils.stringToFormatStr8(plaintext));
                LogAgentUtil.logBehavorEvent("osp_encry_decry_error", decryptOpTag, "sg", ciphertext, OtpStringUtils.stringToFormatStr8(plaintext));
            }
        } catch (Exception e) {
            LogUtil.error("EncryptDecryptHelper", "无线保镖解密异常,errorCode = " + e.getMessage(), e);
            LogAgentUtil.logBehavorEvent("osp_encry_decry_error", decryptOpTag, "sg", ciphertext);
            // Exceptions produce null, the same result as empty input, so callers cannot tell the
            // two apart from the return value.
            return null;
        }

        return plaintext;
    }

    /**
     * SM4 is tried only when useGM is true and both decKey and ciphertextGM are non-empty, and its
     * result is returned only if non-empty. In every other case ciphertextSG is decrypted and that
     * result, possibly null, is returned. For example, useGM true with an empty decKey skips SM4
     * and returns decryptBySG(ciphertextSG).
     */
    public static String decryptByGMSG(String ciphertextGM, boolean useGM, String decKey, String ciphertextSG) {
        LogUtil.info("EncryptDecryptHelper", "decryptByGMSG, encryptValueGM = " + ciphertextGM + ", useGM = " + useGM + ", gmKey = " + OtpStringUtils.stringToFormatStr8(decKey) + ",encryptValueSG = "+ ciphertextSG);

        String plaintext;
        if (useGM && !TextUtils.isEmpty(decKey) && !TextUtils.isEmpty(ciphertextGM)) {
            // 0 国密解密
            plaintext = EncryptDecryptHelper.decryptByGM(ciphertextGM, decKey);
            if (!TextUtils.isEmpty(plaintext)) {
                LogUtil.info("EncryptDecryptHelper", LogUtil.KEY_BIZ_PREFIX + "decryptByGMSG, decryptByGM, decryptValue = " + OtpStringUtils.stringToFormatStr8(plaintext));
                return plaintext;
            }
        }

        // 1. 无线保镖解密
        plaintext = EncryptDecryptHelper.decryptBySG(ciphertextSG);
        LogUtil.info("EncryptDecryptHelper", LogUtil.KEY_BIZ_PREFIX + "decryptByGMSG, decryptBySG , decryptValue = " + OtpStringUtils.stringToFormatStr8(plaintext));

        return plaintext;
    }

    /**
     * 生成密钥
     *
     * @return 密钥
     */
    public static String getKey() {
        // 16 bytes from SecureRandom become 32 uppercase hex characters, the key length SM4 uses
        // and the form encryptByGM and decryptByGM decode.
        byte[] bKey = new byte[16];

        SecureRandom sr = new SecureRandom();
        sr.nextBytes(bKey);

        return HexUtil.bytesToHexString(bKey);
    }
}
