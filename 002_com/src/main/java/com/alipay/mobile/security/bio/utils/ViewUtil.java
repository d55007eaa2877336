package com.alipay.mobile.security.bio.utils;

import android.view.View;

/**
 * Looks up child views by id.
 */
public class ViewUtil {

    /**
     * The view with the id under parent, or null when there is none or it is not of the given
     * class.
     */
    public static Object findView(View parent, int id, Class<?> clazz) {
        if (parent == null) {
            return null;
        }
        View view = parent.findViewById(id);
        if (view == null || (clazz != null && !clazz.isInstance(view))) {
            BioLog.w("view not found: " + id);
            return null;
        }
        return view;
    }
}
