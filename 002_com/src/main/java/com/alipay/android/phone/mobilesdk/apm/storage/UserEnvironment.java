package com.alipay.android.phone.mobilesdk.apm.storage;

import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * The current user's view of external storage: the app directories under Android/data,
 * Android/media and Android/obb of the primary external storage.
 */
final class UserEnvironment {
    private final File externalStorage;

    UserEnvironment() {
        this.externalStorage = Environment.getExternalStorageDirectory();
    }

    /**
     * A path as the current user sees it: links (such as the legacy emulated storage) are
     * resolved; a path that cannot be resolved is kept as it is.
     */
    static File resolveFile(File file) {
        try {
            return file.getCanonicalFile();
        } catch (IOException e) {
            return file;
        }
    }

    private File[] buildDirs(String type, String packageName) {
        if (this.externalStorage == null) {
            return new File[0];
        }
        return new File[]{new File(new File(new File(this.externalStorage, "Android"), type), packageName)};
    }

    File[] getExternalDataDirs(String packageName) {
        return buildDirs("data", packageName);
    }

    File[] getMultimediaDirs(String packageName) {
        return buildDirs("media", packageName);
    }

    File[] getObbDirs(String packageName) {
        return buildDirs("obb", packageName);
    }
}
