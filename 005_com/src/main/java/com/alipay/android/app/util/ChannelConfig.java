package com.alipay.android.app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The channel settings of the install: the meta-data of the application in its manifest (where
 * AppInfo reads the channels too); a key that is not there has no value.
 */
public class ChannelConfig {
    private Bundle values;

    public void load(Context context) {
        values = null;
        if (context == null) {
            return;
        }
        try {
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            values = info.metaData;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.printException(e);
        }
    }

    public String getValue(String key) {
        if (values == null || !values.containsKey(key)) {
            return null;
        }
        Object value = values.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
