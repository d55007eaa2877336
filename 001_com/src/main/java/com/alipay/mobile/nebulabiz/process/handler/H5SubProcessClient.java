/*
 * Handler that runs on the given looper and passes each message to the callback.
 */
package com.alipay.mobile.nebulabiz.process.handler;

import android.os.Handler;
import android.os.Looper;

public class H5SubProcessClient extends Handler {

    public H5SubProcessClient(Looper looper, Callback callback) {
        super(looper,callback);
    }

}
