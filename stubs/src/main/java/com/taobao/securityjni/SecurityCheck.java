/*
 * Stand-in for the client check of another maker's wireless security SDK (a native library the
 * build cannot have). Only the members the project calls. The signature is made by the SDK's
 * native code, which is not there: getCheckSignature answers null, nothing signed.
 */
package com.taobao.securityjni;

import android.content.Context;

public class SecurityCheck {

    public SecurityCheck(Context context) {
    }

    public String getCheckSignature(String timestamp) {
        return null;
    }
}
