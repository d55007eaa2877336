package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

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
        if (data == null) {
            return null;
        }
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(data);
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }

    private static MessageDigest md5Digest() throws IOException {
        try {
            return MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            throw new IOException(e.toString());
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1));
        }
        return sb.toString();
    }

    /** The MD5 of the whole file. */
    public static String getFileMD5String(File file) throws IOException {
        MessageDigest digest = md5Digest();
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
        } finally {
            in.close();
        }
        return toHex(digest.digest());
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
        MessageDigest digest = md5Digest();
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
        return toHex(digest.digest());
    }

    /** The MD5 of chunk number seq (from 1) of the data, as getFileChunkMD5String does for a file. */
    public static String getByteArrayChunkMD5String(byte[] data, int seq, int chunkSize) {
        long start = (long) (seq - 1) * chunkSize;
        if (data == null || seq < 1 || chunkSize <= 0 || start >= data.length) {
            return null;
        }
        try {
            MessageDigest digest = md5Digest();
            digest.update(data, (int) start, (int) Math.min(chunkSize, data.length - start));
            return toHex(digest.digest());
        } catch (IOException e) {
            return null;
        }
    }
}
