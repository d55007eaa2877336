/*
 * Stand-in for the push manager of a phone maker's push SDK (outside SDK; its push server is not
 * reached here). Registering asks nothing of any server, so no push id ever comes back.
 * Only the members the project calls.
 */
package com.meizu.cloud.pushsdk;

import android.content.Context;

public class PushManager {
    public static void register(Context context, String appId, String appKey) {
    }

    public static void unRegister(Context context, String appId, String appKey) {
    }
}
