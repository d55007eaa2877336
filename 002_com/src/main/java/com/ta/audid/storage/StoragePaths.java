package com.ta.audid.storage;

import android.content.Context;

import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;

/**
 * Where the device-id SDK keeps its files: one folder under the app's files directory, holding the
 * lock file that FileLocker takes around reads and writes, and the lock file that marks the one
 * running instance.
 */
public class StoragePaths {

    private static final String DIR_NAME = ".audid";
    private static final String LOCK_FILE = ".lock";
    private static final String INSTANCE_LOCK_FILE = ".instance.lock";

    private static String getStorageDir() {
        Context context = LauncherApplicationAgent.getInstance().getApplicationContext();
        File dir = new File(context.getFilesDir(), DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public static String getLockPath() {
        return getStorageDir() + File.separator + LOCK_FILE;
    }

    public static String getInstanceLockPath() {
        return getStorageDir() + File.separator + INSTANCE_LOCK_FILE;
    }
}
