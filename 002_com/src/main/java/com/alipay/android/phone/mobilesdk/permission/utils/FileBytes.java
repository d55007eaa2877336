/*
 * Reads and writes whole files as byte arrays, logging each IOException as a warning instead of
 * throwing it. Both methods are static synchronized, so they lock the FileBytes class, and a read
 * never overlaps a write made through this class.
 */
package com.alipay.android.phone.mobilesdk.permission.utils;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public final class FileBytes {
    private static final String PGUtilsTAG = "FileBytes";

    /**
     * Replaces the file's contents; returns true only after the write and flush succeed, otherwise
     * false. A close failure is logged but leaves the result unchanged.
     */
    public static synchronized boolean writeBytes(final byte[] bytes, final File file) {
        boolean result = false;

        FileOutputStream fos = null;
        BufferedOutputStream bos = null;
        try {
            fos = new FileOutputStream(file);
            bos = new BufferedOutputStream(fos);
            bos.write(bytes);
            bos.flush();
            result = true;
        } catch (final IOException e) {
            LoggerFactory.getTraceLogger().warn(PGUtilsTAG, e);
        } finally {
            // Each stream is closed in its own try, so a failure closing one does not skip the
            // other.
            if (null != fos) {
                try {
                    fos.close();
                } catch (final IOException e) {
                    LoggerFactory.getTraceLogger().warn(PGUtilsTAG, e);
                }
            }
            if (null != bos) {
                try {
                    bos.close();
                } catch (final IOException e) {
                    LoggerFactory.getTraceLogger().warn(PGUtilsTAG, e);
                }
            }
        }
        return result;
    }

    /**
     * Returns the whole file content, or null if opening or reading fails; an empty file gives an
     * empty array.
     */
    public static synchronized byte[] readBytes(final File file) {
        byte[] result = null;

        FileInputStream fis = null;
        ByteArrayOutputStream bos = null;
        try {
            fis = new FileInputStream(file);
            bos = new ByteArrayOutputStream();
            final int bufSize = 1024;
            final byte[] buffer = new byte[bufSize];
            int len = 0;
            // Copies chunks of at most 1024 bytes until read returns -1, e.g. 1024, 1024 and 452
            // for a 2500-byte file, writing only len bytes of each.
            while (-1 != (len = fis.read(buffer))) {
                bos.write(buffer, 0, len);
            }
            result = bos.toByteArray();
        } catch (final IOException e) {
            LoggerFactory.getTraceLogger().warn(PGUtilsTAG, e);
        } finally {
            if (null != fis) {
                try {
                    fis.close();
                } catch (final IOException e) {
                    LoggerFactory.getTraceLogger().warn(PGUtilsTAG, e);
                }
            }
            if (null != bos) {
                try {
                    bos.close();
                } catch (final IOException e) {
                    LoggerFactory.getTraceLogger().warn(PGUtilsTAG, e);
                }
            }
        }
        return result;
    }
}
