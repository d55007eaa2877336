package com.alipay.mobile.quinox.apkfile;

import android.content.Context;

import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Reads a file of the apk's assets folder and hands its stream to a callback: through the
 * AssetManager, or straight out of the apk file when the AssetManager can't give it (or when asked
 * to read the apk first).
 */
public class ApkFileReader {
    private static final String TAG = "ApkFileReader";

    public boolean readAssets(Context context, String name, ApkFileInputStreamCallback callback) {
        return readAssets(context, name, false, callback);
    }

    /**
     * @param apkFirst read assets/name out of the apk file before asking the AssetManager
     * @return what the callback returned; false when the file was found nowhere or reading failed
     */
    public boolean readAssets(Context context, String name, boolean apkFirst, ApkFileInputStreamCallback callback) {
        if (apkFirst) {
            Boolean result = readFromApk(context, name, callback);
            return result != null ? result : Boolean.TRUE.equals(readFromAssetManager(context, name, callback));
        }
        Boolean result = readFromAssetManager(context, name, callback);
        return result != null ? result : Boolean.TRUE.equals(readFromApk(context, name, callback));
    }

    /**
     * Null when the AssetManager has no such file.
     */
    private Boolean readFromAssetManager(Context context, String name, ApkFileInputStreamCallback callback) {
        InputStream is = null;
        try {
            is = context.getAssets().open(name);
        } catch (Throwable t) {
            TraceLogger.d(TAG, "assets/" + name + " not in the AssetManager: " + t);
            return null;
        }
        try {
            return callback.onInputStream(is);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "read assets/" + name + " failed", t);
            return false;
        } finally {
            StreamUtil.closeSafely(is);
        }
    }

    /**
     * Null when the apk has no such entry or can't be opened.
     */
    private Boolean readFromApk(Context context, String name, ApkFileInputStreamCallback callback) {
        ZipFile zipFile = ApkFile.getInstance(context).getZipFile();
        if (zipFile == null) {
            return null;
        }
        ZipEntry entry = zipFile.getEntry("assets/" + name);
        if (entry == null) {
            return null;
        }
        InputStream is = null;
        try {
            is = zipFile.getInputStream(entry);
            return callback.onInputStream(is);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "read assets/" + name + " from " + zipFile.getName() + " failed", t);
            return false;
        } finally {
            StreamUtil.closeSafely(is);
        }
    }
}
