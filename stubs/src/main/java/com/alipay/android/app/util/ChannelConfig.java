/*
 * Stand-in for the pay engine's channel configuration (the engine's channel file is not shipped):
 * loading finds nothing, so no key has a value.
 */
package com.alipay.android.app.util;

import android.content.Context;

public class ChannelConfig {
    public void load(Context context) {
    }

    public String getValue(String key) {
        return null;
    }
}
