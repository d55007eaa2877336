package com.alipay.mobile.quinox.security;

import com.alipay.mobile.quinox.utils.StreamUtil;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.Adler32;

/**
 * Adler-32 sums of files: cheaper than MD5, for telling whether a bundle file changed. A sum
 * that can't be computed is -1.
 */
public class Adler32Verifier {
    public static long genFileAdler32Sum(File file) {
        if (file == null || !file.isFile()) {
            return -1;
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            Adler32 adler32 = new Adler32();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = is.read(buffer)) != -1) {
                adler32.update(buffer, 0, read);
            }
            return adler32.getValue();
        } catch (Throwable t) {
            TraceLogger.w("Adler32Verifier", "adler32 of " + file + " failed", t);
            return -1;
        } finally {
            StreamUtil.closeSafely(is);
        }
    }
}
