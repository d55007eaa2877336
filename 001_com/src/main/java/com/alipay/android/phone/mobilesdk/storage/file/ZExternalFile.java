package com.alipay.android.phone.mobilesdk.storage.file;

import android.content.Context;

import java.io.File;

/**
 * A file or folder in the app's external storage, kept apart per group (usually the bundle's
 * package name): &lt;external files dir&gt;/&lt;group&gt;/&lt;subPath&gt;. Falls back to internal storage when
 * no external storage is mounted.
 */
public class ZExternalFile extends File {

    public ZExternalFile(Context context, String group, String subPath) {
        super(groupDir(context, group), subPath);
    }

    private static File groupDir(Context context, String group) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        return new File(base, group);
    }
}
