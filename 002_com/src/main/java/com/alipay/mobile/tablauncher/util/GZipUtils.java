/*
 * Decompresses a gzip byte array in memory and decodes the result as UTF-8 text.
 */
package com.alipay.mobile.tablauncher.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public class GZipUtils {
    private static final int BUFFER_SIZE = 1024;

    public static String decryptGZIP(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        try {
            ByteArrayInputStream bis = new ByteArrayInputStream(bytes);
            GZIPInputStream gis = new GZIPInputStream(bis);
            byte[] buffer = new byte[1024];
            int n = 0;
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            try {
                // Reads in 1024-byte chunks until read returns -1; the finally block closes the
                // gzip stream even when a read fails.
                while ((n = gis.read(buffer, 0, 1024)) != -1) {
                    bos.write(buffer, 0, n);
                }
            } finally {
                gis.close();
            }
            bos.flush();
            byte[] strBytes = bos.toByteArray();
            bos.close();
            return new String(strBytes, "UTF-8");
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("GZipUtils", e);
            return null;
        }
    }
}
