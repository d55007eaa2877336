package com.alipay.android.app.util;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;

/**
 * The channel settings of the install: those of the program's channel config service (its
 * channel.config asset, where the sync adapter reads isSandbox too); a key that is not there has
 * no value.
 */
public class ChannelConfig {
    private com.alipay.mobile.base.config.ChannelConfig values;

    public void load(Context context) {
        values = LauncherApplicationAgent.getInstance().getMicroApplicationContext()
                .findServiceByInterface(com.alipay.mobile.base.config.ChannelConfig.class.getName());
    }

    public String getValue(String key) {
        return values == null ? null : values.getConfig(key);
    }
}
