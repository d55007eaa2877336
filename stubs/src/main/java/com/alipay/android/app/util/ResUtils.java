/*
 * Stand-in for the pay engine's resource lookup (the engine and its own resource bundle are not
 * rebuilt): a string of the engine is looked up by its name among the resources of the engine's
 * context (MspContextUtil), 0 when there is no context or no string of that name.
 */
package com.alipay.android.app.util;

import android.content.Context;

import com.alipay.android.app.base.util.MspContextUtil;

public class ResUtils {
    public static int getStringId(String name) {
        Context context = MspContextUtil.getContext();
        return context == null ? 0 : context.getResources().getIdentifier(name, "string", context.getPackageName());
    }
}
