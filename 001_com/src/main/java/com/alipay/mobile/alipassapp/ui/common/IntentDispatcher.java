package com.alipay.mobile.alipassapp.ui.common;

import android.content.Intent;

/**
 * Hands an intent carrying an AlipassInfo.More in its "more" extra to IntentLauncher, which opens
 * the more's url as an H5 page on the top running app.
 */
public final class IntentDispatcher {

    private static IntentDispatcher instance;

    public static synchronized IntentDispatcher getInstance() {
        if (instance == null) {
            instance = new IntentDispatcher();
        }
        return instance;
    }

    public final void dispatch(Intent intent) {
        IntentLauncher.getInstance().launch(intent);
    }
}
