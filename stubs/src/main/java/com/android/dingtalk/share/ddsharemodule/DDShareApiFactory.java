// Stand-in for the DingTalk share SDK (com.android.dingtalk.share.ddsharemodule), which no registry
// serves. The DingTalk app can't be reached here, so the handle it gives reports the app as not
// installed, the API as unsupported, and every request as not sent.
package com.android.dingtalk.share.ddsharemodule;

import android.content.Context;

import com.android.dingtalk.share.ddsharemodule.message.SendMessageToDD;

public final class DDShareApiFactory {
    public static IDDShareApi createDDShareApi(Context context, String appId, boolean checkSignature) {
        return new NotInstalled();
    }

    private static final class NotInstalled implements IDDShareApi {
        public boolean isDDAppInstalled() {
            return false;
        }

        public boolean isDDSupportAPI() {
            return false;
        }

        public boolean sendReq(SendMessageToDD.Req req) {
            return false;
        }
    }
}
