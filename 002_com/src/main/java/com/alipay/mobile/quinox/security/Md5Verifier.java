package com.alipay.mobile.quinox.security;

import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * MD5 sums of files and streams, as lower-case hex. A sum that can't be computed is null, and a
 * check that can't be made fails. The streams given are read to the end and closed.
 */
public class Md5Verifier {
    private static final String TAG = "Md5Verifier";
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String genFileMd5sum(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try {
            return genInputStreamMd5sum(new FileInputStream(file));
        } catch (Throwable t) {
            TraceLogger.w(TAG, "md5 of " + file + " failed", t);
            return null;
        }
    }

    public static String genInputStreamMd5sum(InputStream is) {
        if (is == null) {
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = is.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            byte[] sum = digest.digest();
            char[] hex = new char[sum.length * 2];
            for (int i = 0; i < sum.length; i++) {
                hex[i * 2] = HEX[(sum[i] >> 4) & 0x0f];
                hex[i * 2 + 1] = HEX[sum[i] & 0x0f];
            }
            return new String(hex);
        } catch (Throwable t) {
            TraceLogger.w(TAG, "md5 failed", t);
            return null;
        } finally {
            StreamUtil.closeSafely(is);
        }
    }

    /**
     * Whether the stream's MD5 is the expected one (hex, case ignored).
     */
    public static boolean checkMd5(InputStream is, String expectMd5) {
        String md5 = genInputStreamMd5sum(is);
        return md5 != null && md5.equalsIgnoreCase(expectMd5);
    }

    /**
     * Whether both streams have the same MD5.
     */
    public static boolean checkMd5(InputStream is1, InputStream is2) {
        String md5 = genInputStreamMd5sum(is1);
        return md5 != null && md5.equals(genInputStreamMd5sum(is2));
    }
}
