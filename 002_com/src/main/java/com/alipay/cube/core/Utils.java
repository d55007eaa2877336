/*
 * File helpers used when moving dump files. safeCopyToFile writes the source into a sibling temp
 * file named with a nanosecond suffix, flushes and syncs it, deletes the destination, then renames
 * the temp file into place. On any failure the temp file is removed and false is returned.
 * deleteFile raises an IOException without declaring it, through sneakyThrow, so callers can
 * receive a checked exception from a method with no throws clause.
 */
package com.alipay.cube.core;

import java.io.BufferedInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Tool class
 * 
 */
public class Utils {

    /**
     * Any Throwable from close() is swallowed, so cleanup in finally blocks never replaces an
     * earlier exception.
     */
    public static void closeQuietly(final Closeable target) {
        if (target != null) {
            try {
                target.close();
            } catch (Throwable t) {
                //ignore
            }
        }
    }

    /**
     * The destination is deleted first; true is returned only when every read and write succeeded,
     * and any IOException gives false. The input stream is left open for the caller to close.
     */
    public static boolean copyToFile(InputStream inputStream, File destFile) {
        boolean ret = false;
        try {
            deleteFile(destFile);
            FileOutputStream output = new FileOutputStream(destFile);
            byte[] buffer = new byte[4096];
            int n = 0;
            try {
                while ((n = inputStream.read(buffer)) >= 0) {
                    output.write(buffer, 0, n);
                }
            } finally {
                output.flush();
                try {
                    // The sync makes the data reach storage before safeCopyToFile renames the
                    // file; if the sync fails, the copy still counts as done.
                    output.getFD().sync();
                } catch (IOException e) {
                    //ignore
                }
                output.close();
            }
            ret = true;
        } catch (IOException e) {
            //ignore
        }
        return ret;
    }

    /**
     * For "/d/a.apda" this gives something like "/d/a.apda.123456789"; an existing file of that
     * name is deleted, otherwise the parent directories are created.
     */
    private static File createTmpFile(File dstFile) throws IOException {
        File tmpDstFile = new File(dstFile.getAbsolutePath() + "." + System.nanoTime());
        if (tmpDstFile.exists()) {
            deleteFile(tmpDstFile);
        } else {
            tmpDstFile.getParentFile().mkdirs();
        }
        tmpDstFile.createNewFile();
        return tmpDstFile;
    }

    public static void deleteFile(File file) {
        // Missing files and directories are left alone; only a failed delete of an existing file
        // throws.
        if (file.exists() && file.isFile()) {
            if (!file.delete()) {
                throw sneakyThrow(new IOException("delete dstFile failed!!"));
            }
        }
    }

    public static boolean safeCopyToFile(File srcFile, File dstFile) throws IOException {
        BufferedInputStream input = null;
        try {
            input = new BufferedInputStream(new FileInputStream(srcFile));
            return safeCopyToFile(input, dstFile);
        } finally {
            // The source stream is closed in all cases, including when the copy throws.
            closeQuietly(input);
        }
    }

    public static boolean safeCopyToFile(InputStream inputStream, File dstFile) throws IOException {
        boolean ret = false;
        // A null destination returns false without touching the disk.
        if (dstFile != null) {
            File dstTmpFile = createTmpFile(dstFile);
            try {
                if (copyToFile(inputStream, dstTmpFile)) {
                    deleteFile(dstFile);
                    ret = dstTmpFile.renameTo(dstFile);
                }
            } finally {
                // The temp file is removed unless the rename succeeded, so a failed copy leaves no
                // temp file behind.
                if (!ret) {
                    dstTmpFile.delete();
                }
            }
        }
        return ret;
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException where this is called, and the erased cast performs no
        // check, so the original checked exception propagates unchanged; the return type lets
        // callers write "throw".
        throw (T) throwable;
    }
}
