/*
 * Stand-in for the signing utility of another maker's wireless security SDK (a native library the
 * build cannot have). Only the members the project calls. The SDK is not there, so nothing can be
 * signed: getExternalSign answers null, which its caller already treats as a failed signing.
 */
package com.taobao.securityjni;

import android.content.ContextWrapper;

import com.taobao.securityjni.tools.DataContext;

import java.util.Map;

public class SecretUtil {

    public SecretUtil(ContextWrapper context) {
    }

    public String getExternalSign(Map<String, String> input, DataContext dataContext) {
        return null;
    }
}
