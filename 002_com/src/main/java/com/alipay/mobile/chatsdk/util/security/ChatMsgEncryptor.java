/*
 * Wraps the storage encryption helper's encrypt, decrypt and dynamicDecrypt for chat message text,
 * passing it the application context from the framework singleton.
 */
package com.alipay.mobile.chatsdk.util.security;

import android.text.TextUtils;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.chatsdk.util.LogUtilChat;
import com.alipay.mobile.framework.AlipayApplication;

public class ChatMsgEncryptor {
    private static final String LOGTAG = "chatsdk_" + ChatMsgEncryptor.class.getSimpleName();

    public static String encrypt(String source) {

        // Null or empty input is returned as given without calling the helper; any exception is
        // logged and turns the result into null, so callers must expect null even for non-empty
        // input.
        String result = source;
        if (!TextUtils.isEmpty(source)) {
            try {
                result = TaobaoSecurityEncryptor.encrypt(AlipayApplication.getInstance().getApplicationContext(), source);
            } catch (Exception e) {
                LogUtilChat.w(LOGTAG, "encrypt:[ e=" + e + " ]");
                result = null;
            }
        }
        return result;
    }

    public static String decrypt(String encrypted) {

        // Starting from the input means empty ciphertext comes back unchanged rather than as null.
        String result = encrypted;
        if (!TextUtils.isEmpty(encrypted)) {
            try {
                result = TaobaoSecurityEncryptor.decrypt(AlipayApplication.getInstance().getApplicationContext(), encrypted);
            } catch (Exception e) {
                LogUtilChat.w(LOGTAG, "decrypt:[ encrypted=" + encrypted + " ][ e=" + e + " ]");
                result = null;
            }
        }
        return result;
    }
    
    /**
     * Same contract as decrypt, differing only in delegating to the helper's dynamicDecrypt.
     */
    public static String dynamicDecrypt(String encrypted) {

        String result = encrypted;
        if (!TextUtils.isEmpty(encrypted)) {
            try {
                result = TaobaoSecurityEncryptor.dynamicDecrypt(AlipayApplication.getInstance().getApplicationContext(), encrypted);
            } catch (Exception e) {
                LogUtilChat.w(LOGTAG, "dynamicDecrypt:[ encrypted=" + encrypted + " ][ e=" + e + " ]");
                result = null;
            }
        }
        return result;
    }
}
