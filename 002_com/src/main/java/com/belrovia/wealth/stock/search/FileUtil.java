/*
 * Small file helpers that move whole byte arrays to and from a path. Each helper opens one stream,
 * closes it in a finally block, and logs errors raised while closing instead of throwing them. Any
 * other error, checked ones included, is rethrown unchecked through sneakyThrow, so callers see
 * the original exception without declaring it.
 */
package com.belrovia.wealth.stock.search;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class FileUtil {


    /**
     * Creates the file if it is missing, then replaces its contents with content, because
     * FileOutputStream without append truncates the file first; for example, a 10-byte file
     * written with 3 bytes ends up 3 bytes long.
     */
    public static void writeBytes(String path, byte[] content) {

        File file = new File(path);
        FileOutputStream fileOutputStream = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(content);
            fileOutputStream.flush();
        } catch (Throwable ex) {
            throw sneakyThrow(ex);
        } finally {
            if (null != fileOutputStream) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("stock/FileUtil", e);
                }
            }
        }
    }

    public static boolean exists(String path) {
        File file = new File(path);
        return file.exists();
    }

    /**
     * Creates the file when it is missing, so reading a new path leaves an empty file behind and
     * returns null. Likewise, null comes back whenever available() reports 0; otherwise a buffer
     * of that size is filled by a single read call.
     */
    public static byte[] readBytes(String path) {
        File file = new File(path);
        FileInputStream fileInputStream = null;
        byte[] files = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            fileInputStream = new FileInputStream(file);
            if (fileInputStream.available() > 0) {
                files = new byte[fileInputStream.available()];
                fileInputStream.read(files);
                return files;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        } finally {
            if (null != fileInputStream) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("stock/FileUtil", e);
                }
            }
        }
        return files;
    }

    /**
     * Ensures the file exists and then opens and closes an overwrite stream on it, so an existing
     * file is truncated to zero length.
     */
    public static void createFile(String path) {

        File file = new File(path);
        OutputStream outputStream = null;
        try {
            if (!file.exists()) {
                file.createNewFile();
            }
            outputStream = new FileOutputStream(file);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        } finally {
            if (null != outputStream) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error("stock/FileUtil", e);
                }
            }
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is; the
        // RuntimeException return type lets callers write "throw sneakyThrow(e)" so the compiler
        // treats the branch as ending.
        throw (T) thrown;
    }
}
