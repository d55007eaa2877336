package com.alipay.android.app.util;

import android.content.Context;

import com.alipay.android.app.base.util.MspContextUtil;

/**
 * The cashier's resources by name, among those of its context (MspContextUtil): a string, view id,
 * drawable, xml or raw resource; 0 when there is no context or no resource of that name.
 */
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
