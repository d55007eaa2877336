package com.alipay.mobile.quinox.apkfile;

import android.content.Context;

import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.util.zip.ZipFile;

/**
 * The app's own apk, opened once per process both with java.util.zip and with zip4j (which
 * copes with some archives java.util.zip rejects). A form that can't be opened is null.
 */
public class ApkFile {
    private static ApkFile sInstance;

    private final String mPath;
    private ZipFile mZipFile;
    private boolean mZipFileOpened;
    private net.lingala.zip4j.core.ZipFile mZipFile2;
    private boolean mZipFile2Opened;

    private ApkFile(String path) {
        this.mPath = path;
    }

    /**
     * Only the first call's context is used.
     */
    public static synchronized ApkFile getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ApkFile(context.getApplicationInfo().sourceDir);
        }
        return sInstance;
    }

    public String getPath() {
        return mPath;
    }

    public synchronized ZipFile getZipFile() {
        if (!mZipFileOpened) {
            mZipFileOpened = true;
            try {
                mZipFile = new ZipFile(mPath);
            } catch (Throwable t) {
                TraceLogger.w("ApkFile", "open " + mPath + " failed", t);
            }
        }
        return mZipFile;
    }

    public synchronized net.lingala.zip4j.core.ZipFile getZipFile2() {
        if (!mZipFile2Opened) {
            mZipFile2Opened = true;
            try {
                if (mPath != null && new File(mPath).isFile()) {
                    net.lingala.zip4j.core.ZipFile zipFile = new net.lingala.zip4j.core.ZipFile(mPath);
                    if (zipFile.isValidZipFile()) {
                        mZipFile2 = zipFile;
                    }
                }
            } catch (Throwable t) {
                TraceLogger.w("ApkFile", "open " + mPath + " with zip4j failed", t);
            }
        }
        return mZipFile2;
    }
}
