package com.alipay.mobile.common.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers: copy, delete recursively, and the MD5 of a file.
 */
public class FileUtils {

    /** The MD5 of the file's content as lower-case hex, or null when it can't be read. */
    public static String md5sum(File file) {
        return MD5Util.getFileMD5String(file);
    }

    /** Copies the file to the path; false when it fails. */
    public static boolean copyFile(File src, String destPath) {
        return destPath != null && copyFile(src, new File(destPath));
    }

    /** Copies the file, creating the destination's folder; false when it fails. */
    public static boolean copyFile(File src, File dest) {
        if (src == null || dest == null || !src.isFile()) {
            return false;
        }
        File parent = dest.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dest);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /** Deletes the file, or the folder with everything in it. */
    public static boolean delFiles(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    delFiles(child);
                }
            }
        }
        return file.delete();
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                // nothing to do
            }
        }
    }
}
