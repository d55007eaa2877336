/*
 * Stand-in for the client of a phone maker's push SDK (outside SDK; its push server is not
 * reached here). Registering asks nothing of any server, so no token ever comes back.
 * Only the members the project calls.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void unregisterPush(Context context) {
    }
}
