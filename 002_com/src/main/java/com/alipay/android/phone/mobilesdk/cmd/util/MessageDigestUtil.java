/*
 * Turns a local file into Base64 text or a lowercase hex MD5 digest, the latter used by
 * DownloadUtil's verification. readFileBytes loads a whole file into memory for fileBase64, while
 * fileMd5 streams it in fixed chunks. Both public methods log failures and return an empty string
 * instead of throwing.
 */
package com.alipay.android.phone.mobilesdk.cmd.util;

import android.util.Base64;
import android.util.Log;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;

public class MessageDigestUtil {

    /**
     * Returns null for files longer than Integer.MAX_VALUE bytes, otherwise an array with the full
     * content; the finally block closes the stream on every path, that early return included.
     */
    private static byte[] readFileBytes(File file) throws IOException {
        byte[] resultBytes = null;
        InputStream in = new BufferedInputStream(new FileInputStream(file));
        try {
        // files too large for a single array are not read
        long bytesize = file.length();
        if (bytesize > Integer.MAX_VALUE) {
            return null;
        }
        int b = (int) bytesize;
        byte[] bytes = new byte[b];
        int offset = 0;
        int numRead = 0;

        // read may return fewer bytes than asked, so the loop advances offset until the array is
        // full or read signals end of stream with -1.
        while ((offset < bytes.length) && (numRead = in.read(bytes, offset, bytes.length
                - offset)) >= 0) {
            offset += numRead;
        }
        // A file that shrank after length() was taken leaves the array short and is reported as an
        // IOException.
        if (offset < bytes.length) {
            throw new IOException("Could not completely read file " + file.getName());
        }

        resultBytes = bytes;
        return resultBytes;
        } finally {
            in.close();
        }
    }

    public static String fileBase64(String filePath) {
        String base64 = null;
        try {
            File file = new File(filePath);
            byte[] buffer = readFileBytes(file);
            // buffer is null only for oversized files, so the result is null there but empty after
            // an exception; Base64.DEFAULT inserts line breaks into the output.
            if(buffer != null) {
                base64 = new String(Base64.encode(buffer, Base64.DEFAULT));
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("Cmd",
                "fileBase64 error: " + Log.getStackTraceString(e));
            base64 = "";
        }
        return base64;
    }

    public static String fileMd5(String filePath) {
        String md5s;
        InputStream in = null;
        try {
            int numRead = 0;
            in = new BufferedInputStream(new FileInputStream(filePath));
            // 利用消息摘要算法计算文件的摘要
            MessageDigest messagedigest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            while ((numRead = in.read(buffer)) > 0) {
                messagedigest.update(buffer, 0, numRead);
            }

            byte[] res = messagedigest.digest();
            StringBuilder sb = new StringBuilder();
            for (byte b : res) {
                // Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so
                // each byte gives two lowercase digits: 0x0a becomes 266, "10a", then "0a", making
                // a 32-character digest.
                sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
            }
            md5s = sb.toString();

        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("Cmd",
                "fildMd5 error: " + Log.getStackTraceString(e));
            md5s = "";
        } finally {
            try {
                if (in != null) {
                    in.close();
                }
            } catch (IOException e) {
                LoggerFactory.getTraceLogger().error("Cmd",
                    "fildMd5 error: " + Log.getStackTraceString(e));
            }
        }

        return md5s;
    }
}
