package com.alipay.android.phone.offlinepay.storage.sg;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * Encrypts card data files with the security guard's device-bound dynamic encryption, in the
 * application's context.
 */
public class SecurityGuardUtils {
    public static String dynamicEncrypt(String content) {
        return TaobaoSecurityEncryptor.dynamicEncrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), content);
    }

    public static String dynamicDecrypt(String encrypted) {
        return TaobaoSecurityEncryptor.dynamicDecrypt(LauncherApplicationAgent.getInstance().getApplicationContext(), encrypted);
    }
}
