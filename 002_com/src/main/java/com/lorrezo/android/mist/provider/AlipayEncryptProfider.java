/*
 * Hashes text for the SDK: type "md5" (case-sensitive) returns the MD5 utility's output, and any
 * other type returns the input unchanged.
 */
package com.lorrezo.android.mist.provider;

import com.lorrezo.android.mist.api.Config;
import com.alipay.mobile.common.utils.MD5Util;
import com.lorrezo.android.mist.api.Config.EncryptProvider;

public class AlipayEncryptProfider implements Config.EncryptProvider {
    @Override
    public String encryptToText(String type, String origin) {
        String ret = origin;
        if ("md5".equals(type)){
            ret = MD5Util.encrypt(origin);
        }
        return ret;
    }
}
