/*
 * Stand-in for the entry of the risk-data security SDK, whose device token ("mini wua") comes from
 * the native security guard that the build cannot have. Only the members the project calls. No
 * token is made: getMiniWuaData answers null, which callers already send as "no token"; the SDK's
 * debug logging is off.
 */
package com.alipay.rdssecuritysdk.v2.face;

import android.content.Context;

public class RDSClient {

    public static boolean isDebug() {
        return false;
    }

    public static String getMiniWuaData(Context context) {
        return null;
    }
}
