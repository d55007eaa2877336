package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util;

import com.alipay.mobile.common.utils.MD5Util;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.util.Arrays;

/**
 * MD5 digests as lower-case hex strings.
 */
public class MD5Utils {

    /** The MD5 of the string's UTF-8 bytes; null for null. */
    public static String getMD5String(String s) {
        if (s == null) {
            return null;
        }
        try {
            return getMD5String(s.getBytes("UTF-8"));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getMD5String(byte[] data) {
        return data == null ? null : MD5Util.getMD5String(data);
    }

    /** The MD5 of the whole file; null when it can't be read. */
    public static String getFileMD5String(File file) throws IOException {
        return MD5Util.getFileMD5String(file);
    }

    /**
     * The MD5 of chunk number seq (from 1) of the file, the chunkSize bytes from (seq - 1) * chunkSize
     * (fewer for the last chunk); null when the file has no such chunk.
     */
    public static String getFileChunkMD5String(File file, int seq, long chunkSize) throws IOException {
        long start = (seq - 1) * chunkSize;
        if (seq < 1 || chunkSize <= 0 || start >= file.length()) {
            return null;
        }
        MessageDigest digest = MD5Util.newDigest();
        if (digest == null) {
            return null;
        }
        RandomAccessFile in = new RandomAccessFile(file, "r");
        try {
            in.seek(start);
            byte[] buffer = new byte[8192];
            long left = Math.min(chunkSize, file.length() - start);
            while (left > 0) {
                int n = in.read(buffer, 0, (int) Math.min(buffer.length, left));
                if (n == -1) {
                    break;
                }
                digest.update(buffer, 0, n);
                left -= n;
            }
        } finally {
            in.close();
        }
        return MD5Util.toHex(digest.digest());
    }

    /** The MD5 of chunk number seq (from 1) of the data, as getFileChunkMD5String does for a file. */
    public static String getByteArrayChunkMD5String(byte[] data, int seq, int chunkSize) {
        long start = (long) (seq - 1) * chunkSize;
        if (data == null || seq < 1 || chunkSize <= 0 || start >= data.length) {
            return null;
        }
        return MD5Util.getMD5String(Arrays.copyOfRange(data, (int) start, (int) Math.min(data.length, start + chunkSize)));
    }
}
