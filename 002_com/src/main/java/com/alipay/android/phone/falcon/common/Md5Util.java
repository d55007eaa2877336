/*
 * Computes MD5 digests of byte arrays and files, and checks a file against an expected digest
 * string. The byte-array path and the file check use the platform MD5Util helper and catch any
 * Throwable, returning null or false instead of throwing. getMd5ByFile maps the file into memory
 * and hashes it with MessageDigest directly.
 */
package com.alipay.android.phone.falcon.common;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.MD5Util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;

public class Md5Util {
    private static final String TAG = "FalconMd5Util";

    public static String getMd5FromByteArray(byte[] buffer) {
        String md5Str = null;
        try {
            md5Str = MD5Util.getMD5String(buffer);
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, th);
        }
        return md5Str;
    }

    public static boolean checkFileMd5(String fileName, String inputMd5) {
        try {
            File f = new File(fileName);
            String fileMd5 = MD5Util.getFileMD5String(f);
            LoggerFactory.getTraceLogger().info(TAG, "fileMd5:" + fileMd5 + ",inputMd5:" + inputMd5);
            if (TextUtils.isEmpty(fileMd5)) {
                return false;
            }
            // compareTo is an exact, case-sensitive match. A null inputMd5 throws here, and the
            // catch below turns that into false.
            return fileMd5.compareTo(inputMd5) == 0;
        } catch (Throwable th) {
            LoggerFactory.getTraceLogger().error(TAG, th);
        }
        return false;
    }

    /**
     * Throws FileNotFoundException when the file cannot be opened. Any later failure is logged and
     * null is returned.
     */
    public static String getMd5ByFile(File file) throws FileNotFoundException {
        String value = null;
        FileInputStream in = new FileInputStream(file);
        try {
            // Maps the whole file read-only, using the length file.length() reports.
            MappedByteBuffer byteBuffer = in.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length());
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            md5.update(byteBuffer);
            // Signum 1 makes the digest a positive number. toString(16) drops leading zeros, so a
            // digest starting with a zero nibble yields fewer than 32 hex characters.
            BigInteger bi = new BigInteger(1, md5.digest());
            value = bi.toString(16);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error(TAG, "exception is: " + e);
        } finally {
            if (null != in) {
                try {
                    in.close();
                } catch (IOException e) {
                    LoggerFactory.getTraceLogger().error(TAG, "exception is: " + e);
                }
            }
        }
        return value;
    }
}
