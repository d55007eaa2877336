package com.alipay.android.app.statistic;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Gzips and ungzips the bodies of the log channel's letters.
 */
final class GZipImpl {

    private GZipImpl() {
    }

    static byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        GZIPOutputStream gzip = new GZIPOutputStream(baos);
        try {
            gzip.write(data);
        } finally {
            gzip.close();
        }
        return baos.toByteArray();
    }

    static byte[] decompress(byte[] data) throws IOException {
        GZIPInputStream gzip = new GZIPInputStream(new ByteArrayInputStream(data));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        try {
            byte[] buffer = new byte[4096];
            int count;
            while ((count = gzip.read(buffer)) != -1) {
                baos.write(buffer, 0, count);
            }
        } finally {
            gzip.close();
        }
        return baos.toByteArray();
    }
}
