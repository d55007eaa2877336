/*
 * Computes a file's MD5 as lowercase hex and compares it with an expected value. checkFileInMd5
 * calls genFileMd5sum, which streams the file through MessageDigest in 1024-byte chunks, then
 * toHexString turns the 16 digest bytes into 32 hex characters.
 */
package com.alipay.mobile.common.download;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class Md5Utils {
	private static final String[] hexDigits = { "0", "1", "2", "3",
        "4", "5", "6", "7",
        "8", "9", "a", "b",
        "c", "d", "e", "f" };
    private static String toHexString(byte[] b) {
         StringBuffer resultSb = new StringBuffer();
         for (int i = 0; i < b.length; i++) {
         // Java bytes are signed, so negative values are shifted into 0..255; for example -1
         // becomes 255, written "ff".
         int n = b[ i];
         if (n < 0)
         n += 256;
         // Splits the byte into high and low nibbles; for example 171 gives 10 and 11, written
         // "ab".
         int d1 = n / 16;
         int d2 = n % 16;
         resultSb.append(hexDigits[d1] + hexDigits[d2]);
         }
         return resultSb.toString();
    }

    /**
     * 检查Md5值
     */
    public static boolean checkFileInMd5(String targetMd5, File targetFile) {
    	// Stays false for a null hash, a null or missing file, or a null digest, since
    	// equalsIgnoreCase(null) is false.
    	boolean result=false;
		if (targetMd5 != null
				&& targetFile != null
				&& targetFile.exists()) {
			LoggerFactory.getTraceLogger().debug("Md5Utils", "begin get file MD5");
			long beginMs=System.currentTimeMillis();
            String currentFileMd5 = genFileMd5sum(targetFile);
            LoggerFactory.getTraceLogger().debug("Md5Utils", "end,time:"+(System.currentTimeMillis()-beginMs));
            if(targetMd5.equalsIgnoreCase(currentFileMd5)) {
            	LoggerFactory.getTraceLogger().debug("Md5Utils", "checkFileInMd5 success");
            	result=true;
            } else {
                LoggerFactory.getTraceLogger().debug("Md5Utils", "check Md5 = false file:" + targetFile + "currentFile Md5:" +currentFileMd5+",targetMd5:"+targetMd5);
            }
		}
    	
        return result;
    }
    
	public static String genFileMd5sum(File targetFile) {
        String md5result = null;
        byte[] buf = new byte[ 1024];
        MessageDigest digest;
        int i;
        if (targetFile != null && targetFile.exists() ) {
            InputStream is = null;
        try {
	        is = new FileInputStream(targetFile);
	        digest = MessageDigest.getInstance( "MD5");
	        // Reads until read returns -1 at end of stream, feeding only the bytes actually read.
	        while ((i = is.read(buf)) > 0) {
	        digest.update(buf, 0, i);
	        }
	        md5result = toHexString(digest.digest());
        } catch (Exception ex) {
        	LoggerFactory.getTraceLogger().warn( "Md5Utils", ex);
        	md5result = null;
        } finally {
        	// Closing in finally releases the stream even after a failure; a close error is only
        	// logged and leaves the result unchanged.
        	if (is != null) {
			try {
				is.close();
			} catch (IOException e) {
				LoggerFactory.getTraceLogger().warn(
						"Md5Utils", e);
				}
			}
        }

        }

        return md5result;
    }
}
