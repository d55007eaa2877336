/*
 * Writes a bitmap to a timestamped PNG under /sdcard/DCIM/Camera and keeps only the latest such
 * file, remembering its path in the share_temp_file preferences. saveBitmap creates the target
 * through createFile. createFile makes the parent directory through ensureDirectory, which first
 * clears a non-directory in the way with the recursive deleteFileOrDir. saveBitmap reports any
 * failure as null instead of throwing, and the helpers log their errors.
 */
package com.alipay.android.shareassist.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {
    private static String logTag = "ImageUtils";

    /**
     * Saves the bitmap as a PNG in the camera folder, deletes the file saved by the previous call
     * and returns the new path, or null on failure.
     */
    public static String saveBitmap(Context context, Bitmap bitmap) {
        String filePath;
        boolean saved = false;
        try {
            // The stamp has one-second resolution, so two saves in the same second share a path
            // and the second overwrites the first.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            filePath = "/sdcard/DCIM/Camera/IMG_" + dateFormat.format(new Date()) + ".png";
            // createFile also returns true for an existing file, so a same-second file is reused
            // and overwritten.
            if (createFile(filePath)) {
                Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
                // A null bitmap leaves saved false, so the method returns null and the stored path
                // stays untouched.
                if (bitmap != null) {
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(filePath);
                        // Returning here still runs the finally block, so the stream is closed
                        // even when compress reports failure.
                        if (!bitmap.compress(format, 100, out)) {
                            return null;
                        }
                        saved = true;
                    } catch (Throwable t) {
                        LoggerFactory.getTraceLogger().error(logTag, "exception detail.", t);
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (Throwable t) {
                                // A failed close may leave the PNG incomplete, so it counts as a
                                // failed save.
                                saved = false;
                                LoggerFactory.getTraceLogger().error(logTag, "Exception.", t);
                            }
                        }
                    }
                }
            }
            if (!saved) {
                return null;
            }
            // The preferences hold a single path, the one from the last successful save.
            SharedPreferences prefs = context.getSharedPreferences("share_temp_file", Context.MODE_PRIVATE);
            String lastPath = prefs.getString("path", null);
            // The equality check stops a same-second save from deleting the file it just wrote.
            // For example, two saves in the same second both yield one path, so nothing is
            // deleted.
            if (lastPath != null && !lastPath.equals(filePath)) {
                File lastFile = new File(lastPath);
                if (lastFile.exists()) {
                    lastFile.delete();
                }
            }
            // commit writes synchronously, so the next call reads this path.
            prefs.edit().putString("path", filePath).commit();
            return filePath;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("share", e.toString());
            return null;
        }
    }

    /**
     * Returns true when the path is already gone or is a directory that cannot be listed.
     * Otherwise it returns true only if every child and the directory itself were deleted.
     */
    private static boolean deleteFileOrDir(File f) {
        boolean ret;
        if (!fileExists(f)) {
            return true;
        }
        if (f.isFile()) {
            ret = f.delete();
        } else {
            File[] files = f.listFiles();
            if (files == null) {
                return true;
            }
            ret = true;
            for (File child : files) {
                // The &= keeps deleting the remaining children after one fails, while still
                // recording the failure.
                ret &= deleteFileOrDir(child);
            }
            ret &= f.delete();
            LoggerFactory.getTraceLogger().error(logTag, "deleteFile:" + f.getAbsolutePath() + " result:" + ret);
        }
        return ret;
    }

    private static boolean createFile(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return false;
        }
        // An existing path of any kind counts as success, and nothing is created.
        if (pathExists(filePath)) {
            return true;
        }
        // The parent is taken from the canonical path, so relative segments and links are resolved
        // before mkdirs runs.
        ensureDirectory(TextUtils.isEmpty(filePath) ? null : new File(toCanonicalPath(filePath)).getParent());
        try {
            // createNewFile returns false if something appeared at the path in the meantime.
            return new File(filePath).createNewFile();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(logTag, e);
            return false;
        }
    }

    private static boolean fileExists(File path) {
        return path != null && path.exists();
    }

    /**
     * Returns whether anything exists at dirPath after mkdirs, not strictly whether it is a
     * directory.
     */
    private static boolean ensureDirectory(String dirPath) {
        boolean isDir;
        File dir = new File(dirPath);
        if (pathExists(dirPath)) {
            if (pathExists(dirPath)) {
                isDir = new File(dirPath).isDirectory();
            } else {
                isDir = false;
            }
            // A plain file in the way of the directory is removed first
            if (!isDir) {
                deleteFileOrDir(dir);
            }
        }
        try {
            // mkdirs creates every missing ancestor, and it returns false rather than throwing
            // when it cannot.
            dir.mkdirs();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(logTag, e);
        }
        return fileExists(dir);
    }

    private static boolean pathExists(String path) {
        return !TextUtils.isEmpty(path) && fileExists(new File(path));
    }

    /**
     * Falls back to the given path when canonicalisation throws, so a non-empty input always
     * yields a usable string.
     */
    private static String toCanonicalPath(String path) {
        if (TextUtils.isEmpty(path)) {
            return path;
        }
        String strPath = path;
        try {
            return new File(path).getCanonicalPath();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(logTag, "Exception", e);
            return strPath;
        }
    }
}
