/*
 * Implements the O2OUtils hooks by delegating each one to the host framework: case-insensitive
 * string comparison, the application Context reached through the host application singleton, and
 * the product version read from the logging context.
 */
package com.lorrezo.android.o2oadapter.impl.utils;

import android.content.Context;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.AlipayApplication;
import com.lorrezo.android.o2oadapter.api.utils.O2OUtils;

public class O2OUtilsImpl extends O2OUtils {
    @Override
    public boolean equalsIgnoreCase(String s1, String s2) {
        return StringUtils.equalsIgnoreCase(s1, s2);
    }

    @Override
    public Context getApplicationContext() {
        return AlipayApplication.getInstance().getMicroApplicationContext().getApplicationContext();
    }

    @Override
    public String getProductVersion() {
        return LoggerFactory.getLogContext().getProductVersion();
    }
}
