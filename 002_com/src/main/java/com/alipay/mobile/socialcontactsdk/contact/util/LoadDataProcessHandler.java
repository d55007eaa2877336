/*
 * Forwards each Bundle message payload to a DataLoadInterface on the looper's thread. release
 * detaches the loader, so messages handled afterwards are dropped.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class LoadDataProcessHandler extends Handler {
    private DataLoadInterface loader = null;

    public LoadDataProcessHandler(Looper looper, DataLoadInterface caller) {
        super(looper);
        this.loader = caller;
    }

    @Override
    public void handleMessage(Message msg) {
        // Messages whose obj is not a Bundle, or that arrive after release, are ignored silently.
        if (this.loader != null && (msg.obj instanceof Bundle)) {
            Bundle bundle = (Bundle) msg.obj;
            this.loader.loadData(bundle);
        }
    }

    public void release() {
        this.loader = null;
    }
}
