/*
 * Stand-in for the bridge to the map maker's own app and its location service (not served here).
 * Only the members the project calls: init always reports failure and process answers an empty
 * bundle.
 */
package com.alipay.mobile.common.lbs.amapservice;

import android.content.Context;
import android.os.Bundle;

public class AlipayAuthenticator {
    private static final AlipayAuthenticator INSTANCE = new AlipayAuthenticator();

    public interface InitCallback {
        void callback(int code);
    }

    public static AlipayAuthenticator Instance() {
        return INSTANCE;
    }

    /** The map app's service can't be reached here: the callback gets -1 (0 would be success). */
    public void init(Context context, InitCallback callback) {
        callback.callback(-1);
    }

    public Bundle process(Bundle params) {
        return new Bundle();
    }
}
