/*
 * Decides whether the device identifier is still provisional: it counts as settled once a value is
 * found under either of two system settings keys, and otherwise only when external storage write
 * permission is granted. Both checks return false on a null context.
 */
package com.alipay.mobile.common.info;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;

public class UtdidHelper {
    private static final String TAG = "UtdidHelper";
    /**
     * Older settings key, read only when the newer key yields an empty value.
     */
    private static final String UM_SETTINGS_STORAGE = "dxCRMxhQkdGePGnp";
    private static final String UM_SETTINGS_STORAGE_NEW = "mqBRboGZkQPcAkyk";

    private static boolean isUtdidExistsInSettings(Context context) {
        if (context == null) {
            return false;
        }
        // 如果utdid已经存入到system settings中，则表示已产生，不会变更，已正式产生
        String utdidFromSettings = null;
        // Any failure reading settings is swallowed, leaving the value null so the check reports
        // absent.
        try {
            utdidFromSettings = Settings.System.getString(context.getContentResolver(), UM_SETTINGS_STORAGE_NEW);
            if (TextUtils.isEmpty(utdidFromSettings)) {
                utdidFromSettings = Settings.System.getString(context.getContentResolver(), UM_SETTINGS_STORAGE);
            }
        } catch (Throwable throwable) {
        }
        Log.d(TAG, "utdid data in settings: " + utdidFromSettings);
        return !TextUtils.isEmpty(utdidFromSettings);
    }

    private static boolean hasStoragePermission(Context context) {
        if (context == null) {
            return false;
        }
        // 是否有写入SDCard权限，有则表示已产生，不会变更，已正式产生
        boolean hasWriteExternalStorage = ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        Log.d(TAG, "has permission WRITE_EXTERNAL_STORAGE: " + hasWriteExternalStorage);
        return hasWriteExternalStorage;
    }

    /**
     * Returns true when no stored value exists and write permission is missing; a null context
     * gives true, since both checks then fail.
     */
    public static boolean isTemp(Context context) {
        if (isUtdidExistsInSettings(context)) {
            return false;
        }
        // 如果从settings还没读到utdid，判断是否有sdcard写权限
        // 没有sdcard写权限表示utdid为临时id，可以理解为在产生过程中，可以变更，没有正式产生
        return !hasStoragePermission(context);
    }
}
