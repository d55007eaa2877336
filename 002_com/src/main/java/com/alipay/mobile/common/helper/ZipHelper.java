/*
 * Extracts a zip stream into a destination directory and reports the outcome as a boolean instead
 * of throwing. Each entry's resolved path is checked against the canonical destination before
 * anything is written. Any error stops extraction, and files already written stay on disk.
 */
package com.alipay.mobile.common.helper;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * zip相关的工具类
 *
 */
public class ZipHelper {
    static final String TAG = "ZipHelper";

    /**
     * Close errors are swallowed, so cleanup never replaces the result of the work that came
     * before it.
     */
    static void close(Closeable closeable) {
        if (null != closeable) {
            try {
                closeable.close();
            } catch (IOException e) {
            }
        }
    }

    /**
     * With basePath "/data/out", entry "../x" resolves to "/data/x" and is rejected. Adding the
     * separator to the prefix keeps "/data/outside/a" from passing as a child of "/data/out", and
     * the equality test accepts an entry that resolves to the directory itself.
     */
    private static boolean isInsideDir(String basePath, File file) throws IOException {
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }

    /**
     * Returns false on any exception, including a rejected entry, and fileSource is closed through
     * the zip stream when extraction ends.
     */
    public static boolean unZip(InputStream fileSource, String destDir) {
        boolean isSuccess = true;
        ZipInputStream inputZip = null;
        byte[] buffer = new byte[8192];
        try {
            inputZip = new ZipInputStream(new BufferedInputStream(fileSource));
            // The base path is canonicalized once so it can be compared with each entry's
            // canonical path.
            String basePath = new File(destDir).getCanonicalPath();
            ZipEntry zipEntry;
            //读取zipfile中的ZipEntry
            while ((zipEntry = inputZip.getNextEntry()) != null) {
                // for each entry to be extracted
                File zipEntryFile = new File(destDir, zipEntry.getName());
                // One entry pointing outside destDir aborts the whole extraction, not just that
                // entry.
                if (!isInsideDir(basePath, zipEntryFile)) {
                    throw new IOException("zip entry outside of target dir: " + zipEntry.getName());
                }

                if (zipEntry.isDirectory()) {
                    zipEntryFile.mkdirs();
                } else {
                    File parentFile = zipEntryFile.getParentFile();
                    if (!parentFile.exists()) {
                        //目录不存在
                        parentFile.mkdirs();
                    }
                    //读取ZipEntry内容写入文件
                    FileOutputStream fileOutputStream = new FileOutputStream(zipEntryFile);
                    try {
                        int byteCount = 0;
                        //读取ZipEntry内容
                        while ((byteCount = inputZip.read(buffer)) > 0) {
                            fileOutputStream.write(buffer, 0, byteCount);
                        }
                    } finally {
                        close(fileOutputStream);
                    }
                }
            }
        } catch (Exception e) {
            // Success turns false, but directories and files created so far are not removed.
            isSuccess = false;
        } finally {
            if (null != inputZip) {
                try {
                    inputZip.closeEntry();
                    inputZip.close();
                } catch (IOException e) {
                }
            }
        }
        return isSuccess;
    }

    public static boolean unZip(String fileName, String destDir) {
        boolean success = false;
        try {
            // A missing source file gives false. When the file opens, the inner overload closes
            // the stream.
            success = unZip(new FileInputStream(fileName), destDir);
        } catch (FileNotFoundException e) {
        }
        return success;
    }

}
