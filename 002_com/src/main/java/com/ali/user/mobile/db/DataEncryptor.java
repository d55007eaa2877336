package com.ali.user.mobile.db;

import android.content.Context;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;

/**
 * Encrypts the values the account store keeps (user id, account, login type, portrait url …) with
 * the security guard's static encryption, and decrypts them again. Null stays null.
 */
public class DataEncryptor {

    public static String encrypt(Context context, String data) {
        if (data == null) {
            return null;
        }
        return TaobaoSecurityEncryptor.encrypt(context, data);
    }

    public static String decrypt(Context context, String data) {
        if (data == null) {
            return null;
        }
        return TaobaoSecurityEncryptor.decrypt(context, data);
    }
}
