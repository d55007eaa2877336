package com.alipay.android.phone.mobilesdk.storage.encryption;

import android.content.Context;
import android.util.Log;

import com.alibaba.wireless.security.open.SecException;
import com.alibaba.wireless.security.open.SecurityGuardManager;

/**
 * Encrypts and decrypts stored values with the security guard. encrypt/decrypt use its static
 * encryption under an app key (the guard's first one, or the key named by the caller);
 * dynamicEncrypt/dynamicDecrypt use its device-bound dynamic encryption. A failure of the guard is
 * logged and gives null.
 */
public class TaobaoSecurityEncryptor {

    private static final String TAG = "TaobaoSecurityEncryptor";

    /** The guard's mode for AES-128 static encryption. */
    private static final int MODE_AES128 = 16;

    public static String encrypt(Context context, String data) {
        return encrypt(context, data, null);
    }

    public static String decrypt(Context context, String data) {
        return decrypt(context, data, null);
    }

    public static String encrypt(Context context, String data, String keyName) {
        if (data == null) {
            return null;
        }
        try {
            SecurityGuardManager manager = SecurityGuardManager.getInstance(context);
            return manager.getStaticDataEncryptComp().staticSafeEncrypt(MODE_AES128, appKey(manager, keyName), data, "");
        } catch (SecException e) {
            Log.w(TAG, "encrypt failed: " + e.getErrorCode(), e);
            return null;
        }
    }

    public static String decrypt(Context context, String data, String keyName) {
        if (data == null) {
            return null;
        }
        try {
            SecurityGuardManager manager = SecurityGuardManager.getInstance(context);
            return manager.getStaticDataEncryptComp().staticSafeDecrypt(MODE_AES128, appKey(manager, keyName), data, "");
        } catch (SecException e) {
            Log.w(TAG, "decrypt failed: " + e.getErrorCode(), e);
            return null;
        }
    }

    public static byte[] encrypt(Context context, byte[] data) {
        return encrypt(context, data, null);
    }

    public static byte[] decrypt(Context context, byte[] data) {
        return decrypt(context, data, null);
    }

    public static byte[] encrypt(Context context, byte[] data, String keyName) {
        if (data == null) {
            return null;
        }
        try {
            SecurityGuardManager manager = SecurityGuardManager.getInstance(context);
            return manager.getStaticDataEncryptComp().staticBinarySafeEncrypt(MODE_AES128, appKey(manager, keyName), data, "");
        } catch (SecException e) {
            Log.w(TAG, "encrypt failed: " + e.getErrorCode(), e);
            return null;
        }
    }

    public static byte[] decrypt(Context context, byte[] data, String keyName) {
        if (data == null) {
            return null;
        }
        try {
            SecurityGuardManager manager = SecurityGuardManager.getInstance(context);
            return manager.getStaticDataEncryptComp().staticBinarySafeDecrypt(MODE_AES128, appKey(manager, keyName), data, "");
        } catch (SecException e) {
            Log.w(TAG, "decrypt failed: " + e.getErrorCode(), e);
            return null;
        }
    }

    public static String dynamicEncrypt(Context context, String data) {
        if (data == null) {
            return null;
        }
        try {
            return SecurityGuardManager.getInstance(context).getDynamicDataEncryptComp().dynamicEncrypt(data);
        } catch (SecException e) {
            Log.w(TAG, "dynamicEncrypt failed: " + e.getErrorCode(), e);
            return null;
        }
    }

    public static String dynamicDecrypt(Context context, String data) {
        if (data == null) {
            return null;
        }
        try {
            return SecurityGuardManager.getInstance(context).getDynamicDataEncryptComp().dynamicDecrypt(data);
        } catch (SecException e) {
            Log.w(TAG, "dynamicDecrypt failed: " + e.getErrorCode(), e);
            return null;
        }
    }

    private static String appKey(SecurityGuardManager manager, String keyName) throws SecException {
        return keyName != null ? keyName : manager.getStaticDataStoreComp().getAppKeyByIndex(0, "");
    }
}
