package com.alipay.android.app.plugin;

import android.content.Context;

/**
 * The pay engine as its plugins see it.
 */
public interface IMspEngine {
    /**
     * The fingerprint hardware's description as a JSON string; its "type" names the kind of
     * fingerprint dialog the device wants (0: full view).
     */
    String getFpInfo(Context context);
}
