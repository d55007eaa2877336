/*
 * Extracts the bundled "template_check" asset into the app's private "mist" directory and loads
 * the certificates of its "classes.dex" entry. The result is kept in a process-wide singleton; the
 * context is used only by the first getInstance call, and certs stay null if extraction fails.
 */
package com.lorrezo.android.mist.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.Certificate;

/**
 * Internal class.
 */

class LocalSignProvider {

    private static volatile LocalSignProvider instance;

    private static final Object LOCK = new Object();

    private final Certificate[] certs;

    private LocalSignProvider(Context context) {

        File file = extractAsset(context, "template_check");
        Certificate[] certificates = null;
        if (file != null) {
            certificates = VerifySignHelper.loadCertificates(file.getPath(), "classes.dex");
        }
        certs = certificates;
    }

    private static File extractAsset(Context context, String name) {

        final String targetDirName = "mist";
        File targetDir = context.getDir(targetDirName, Context.MODE_PRIVATE);
        File targetFile = new File(targetDir, name);
        // An existing file is reused as is, so the asset is copied only on first use.
        if (!targetFile.exists()) {

            InputStream inputStream = null;
            try {
                inputStream = context.getAssets().open(name);
                byte[] data = FileUtil.readInputStreamAsBytes(inputStream);
                boolean result = FileUtil.saveBytesToFile(targetFile.getPath(), data);
                if (!result) {
                    // A failed save leaves certs null, through the null file.
                    targetFile = null;
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return targetFile;
    }

    public static LocalSignProvider getInstance(Context context) {

        // Double-checked locking; the volatile field makes the fully built instance visible to
        // other threads.
        if (instance == null) {
            synchronized (LOCK) {
                if (instance == null) {
                    instance = new LocalSignProvider(context);
                }
            }
        }
        return instance;
    }

    Certificate[] getInternalCerts() {
        return certs;
    }
}
