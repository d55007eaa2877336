/*
 * Stand-in for the pay engine's resource lookup (the engine and its own resource bundle are not
 * rebuilt): a string (or a view id, drawable, xml or raw resource) of the engine is looked up by
 * its name among the resources of the engine's context (MspContextUtil), 0 when there is no
 * context or no resource of that name.
 */
package com.alipay.android.app.util;

import android.content.Context;

import com.alipay.android.app.base.util.MspContextUtil;

public class ResUtils {
    public static int getStringId(String name) {
        return getId(name, "string");
    }

    /** A view id. */
    public static int a(String name) {
        return getId(name, "id");
    }

    /** A drawable. */
    public static int e(String name) {
        return getId(name, "drawable");
    }

    /** An xml resource (a keyboard layout). */
    public static int j(String name) {
        return getId(name, "xml");
    }

    public static int getRawId(String name) {
        return getId(name, "raw");
    }

    private static int getId(String name, String type) {
        Context context = MspContextUtil.getContext();
        return context == null ? 0 : context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
