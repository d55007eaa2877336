package com.alipay.mobile.monitor.util;

import android.content.Context;
import android.os.Environment;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.util.FileUtil;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the monitor. Deleting takes the kind of path the caller means to clean, and
 * refuses any file outside it, so a wrong path never removes another app's or the user's files.
 */
public class FileUtils {
    private static final String TAG = "MonitorFileUtils";

    /**
     * Where a file to delete may lie: the app's inner data folder, its folder on external storage,
     * or either.
     */
    public enum PathType {
        PATH_TYPE_INNER,
        PATH_TYPE_EXTERNAL,
        PATH_TYPE_ANY
    }

    /**
     * The file's text as UTF-8, or null when it is missing or cannot be read.
     */
    public static String readFile(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return FileUtil.readFile(file);
        } catch (Throwable t) {
            LoggerFactory.getTraceLogger().error(TAG, "readFile: " + file, t);
            return null;
        }
    }

    public static void writeFile(File file, String content, boolean append) throws IOException {
        FileUtil.writeFile(file, content, append);
    }

    /**
     * Renames src to dest, replacing dest; copies and deletes when a rename is not possible.
     */
    public static void moveFile(File src, File dest) throws IOException {
        if (src == null || !src.exists()) {
            throw new IOException("source missing: " + src);
        }
        if (dest.exists()) {
            dest.delete();
        }
        if (src.renameTo(dest)) {
            return;
        }
        FileUtil.copyFile(src, dest);
        src.delete();
    }

    /**
     * Deletes the file if it is a plain file; a folder is left alone.
     */
    public static boolean deleteFileNotDir(File file) {
        return file != null && file.isFile() && file.delete();
    }

    public static boolean deleteFileOnly(Context context, File file, PathType pathType) {
        if (file == null || !file.isFile() || !isAllowed(context, file, pathType)) {
            return false;
        }
        return file.delete();
    }

    /**
     * Deletes the folder and everything in it.
     */
    public static boolean deleteDirectory(Context context, File dir, PathType pathType) {
        if (dir == null || !dir.isDirectory() || !isAllowed(context, dir, pathType)) {
            return false;
        }
        cleanDirectory(context, dir, pathType);
        return dir.delete();
    }

    /**
     * Deletes everything in the folder and keeps the folder.
     */
    public static void cleanDirectory(Context context, File dir, PathType pathType) {
        if (dir == null || !dir.isDirectory() || !isAllowed(context, dir, pathType)) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteDirectory(context, file, pathType);
            } else {
                file.delete();
            }
        }
    }

    private static boolean isAllowed(Context context, File file, PathType pathType) {
        try {
            String path = file.getCanonicalPath();
            if (pathType != PathType.PATH_TYPE_EXTERNAL) {
                String inner = new File(context.getApplicationInfo().dataDir).getCanonicalPath();
                if (path.startsWith(inner + File.separator)) {
                    return true;
                }
            }
            if (pathType != PathType.PATH_TYPE_INNER) {
                String external = new File(Environment.getExternalStorageDirectory(), "Android/data/" + context.getPackageName()).getCanonicalPath();
                if (path.startsWith(external + File.separator)) {
                    return true;
                }
            }
        } catch (IOException e) {
            LoggerFactory.getTraceLogger().error(TAG, "isAllowed: " + file, e);
            return false;
        }
        LoggerFactory.getTraceLogger().warn(TAG, "refuse to delete " + file + " as " + pathType);
        return false;
    }
}
