package com.alipay.android.phone.mobilesdk.storage.utils;

import android.content.Context;

import java.io.File;

/**
 * Locations of the app's files on external storage.
 */
public final class AlipayStorageUtil {

    private AlipayStorageUtil() {
    }

    /**
     * The app's own folder on external storage, the parent of its external files dir (so a
     * caller's "files/" + group path matches ZExternalFile). Null when no external storage is
     * available.
     */
    public static File getAppExternalFile(Context context) {
        if (context == null) {
            return null;
        }
        File filesDir = context.getExternalFilesDir(null);
        return filesDir != null ? filesDir.getParentFile() : null;
    }
}
