/*
 * Exposes the raw resource beep and the string camera_no_permission as static IDs copied from R.
 */
package com.alipay.android.phone.scancode.export.api;

import com.alipay.android.phone.scancode.export.R;

public final class ResourceRefs {
    public static final class raw{
        public static int beep = R.raw.beep;
    }

    public static final class string {
        public static int camera_no_permission = R.string.camera_no_permission;
    }
}
