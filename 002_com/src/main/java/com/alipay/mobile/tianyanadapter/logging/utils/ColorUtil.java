package com.alipay.mobile.tianyanadapter.logging.utils;

import com.alibaba.wireless.security.open.SecurityGuardManager;
import com.alibaba.wireless.security.open.dynamicdataencrypt.IDynamicDataEncryptComponent;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Encrypts and decrypts log values with the security guard's dynamic data component. A failure of
 * the guard is thrown to the caller (EncryptClient turns it into null).
 */
public class ColorUtil {

    private static IDynamicDataEncryptComponent getComponent() {
        return SecurityGuardManager.getInstance(LoggerFactory.getLogContext().getApplicationContext()).getDynamicDataEncryptComp();
    }

    public static String encrypt(String data) throws Exception {
        if (data == null || data.length() == 0) {
            return data;
        }
        return getComponent().dynamicEncrypt(data);
    }

    public static String decrypt(String data) throws Exception {
        if (data == null || data.length() == 0) {
            return data;
        }
        return getComponent().dynamicDecrypt(data);
    }
}
