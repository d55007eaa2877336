package com.alipay.mobile.quinox.utils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Set;

/**
 * File helpers. Each returns false instead of throwing when the work fails.
 */
public class FileUtil {
    private static final String TAG = "FileUtil";

    /**
     * Deletes the file, or the directory with all it holds.
     */
    public static boolean deleteFile(File file) {
        if (file == null || !file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteFile(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Deletes the directory's entries that the filter accepts (all when it is null), except
     * those whose names are in the kept set.
     */
    public static boolean deleteFiles(File dir, FileFilter filter, Set<String> kept) {
        File[] files = listFiles(dir, filter);
        boolean ok = true;
        if (files != null) {
            for (File file : files) {
                if (kept != null && kept.contains(file.getName())) {
                    continue;
                }
                ok &= deleteFile(file);
            }
        }
        return ok;
    }

    public static boolean deleteSingleFile(String path) {
        return deleteSingleFileImmediately(path);
    }

    public static boolean deleteSingleFileImmediately(String path) {
        return path == null || deleteSingleFileImmediately(new File(path));
    }

    public static boolean deleteSingleFileImmediately(File file) {
        return file == null || !file.exists() || file.delete();
    }

    public static File[] listFiles(File dir) {
        return dir == null ? null : dir.listFiles();
    }

    public static File[] listFiles(File dir, FileFilter filter) {
        return dir == null ? null : filter == null ? dir.listFiles() : dir.listFiles(filter);
    }

    public static boolean copyFile(String from, String to) {
        return copyFile(new File(from), new File(to));
    }

    /**
     * Copies the file, or the directory with all it holds.
     */
    public static boolean copyFile(File from, File to) {
        if (from.isDirectory()) {
            if (!to.exists() && !to.mkdirs()) {
                return false;
            }
            File[] children = from.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (!copyFile(child, new File(to, child.getName()))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return copySingleFile(from, to);
    }

    public static boolean copySingleFile(File from, File to) {
        try {
            return copyFile(new BufferedInputStream(new FileInputStream(from)), to);
        } catch (IOException e) {
            TraceLogger.w(TAG, "copy " + from + " failed", e);
            return false;
        }
    }

    /**
     * Writes the stream to the file, making its parent directory; the stream is closed.
     */
    public static boolean copyFile(InputStream in, File to) {
        try {
            File parent = to.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            StreamUtil.streamToStream(in, new FileOutputStream(to));
            return true;
        } catch (IOException e) {
            StreamUtil.closeSafely(in);
            TraceLogger.w(TAG, "copy to " + to + " failed", e);
            return false;
        }
    }
}
