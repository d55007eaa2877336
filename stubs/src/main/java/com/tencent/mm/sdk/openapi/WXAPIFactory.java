// Stand-in for the WeChat share SDK's factory (not served by any registry under this package). The
// WeChat app can't be reached here, so the handle it gives reports the app as not installed, the API
// as unsupported, and every request as not sent.
package com.tencent.mm.sdk.openapi;

import android.content.Context;

public final class WXAPIFactory {
    public static IWXAPI a(Context context, String appId) {
        return new NotInstalled();
    }

    public static IWXAPI createWXAPI(Context context, String appId) {
        return a(context, appId);
    }

    private static final class NotInstalled implements IWXAPI {
        public boolean a(String appId) {
            return false;
        }

        public boolean a() {
            return false;
        }

        public boolean b() {
            return false;
        }

        public boolean a(BaseReq req) {
            return false;
        }

        public boolean registerApp(String appId) {
            return a(appId);
        }

        public boolean isWXAppInstalled() {
            return a();
        }

        public boolean sendReq(BaseReq req) {
            return a(req);
        }
    }
}
