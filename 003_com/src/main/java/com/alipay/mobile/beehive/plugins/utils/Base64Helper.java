/*
 * Reads a whole file into memory and returns its bytes as a single-line Base64 string. When the
 * path is not an existing, readable regular file, it gives an empty string.
 */
package com.alipay.mobile.beehive.plugins.utils;

import android.util.Base64;

import com.alipay.android.hackbyte.ClassVerifier;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;

import lombok.SneakyThrows;

public class Base64Helper {
    public Base64Helper() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @SneakyThrows
    public static String encodeFile2String(String path) {
        String result = "";
        File file = new File(path);
        if (!file.exists() || !file.isFile() || file.canRead() == false) {
            return result;
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        FileInputStream fileInputStream = new FileInputStream(file);
        try {
            byte[] buffer = new byte[512];
            int read = fileInputStream.read(buffer);
            // read returns -1 at end of file, which ends the loop. Until then, each chunk of up to
            // 512 bytes is appended as it arrives.
            while (read > 0) {
                byteArrayOutputStream.write(buffer, 0, read);
                read = fileInputStream.read(buffer);
            }
            // 2 = Base64.NO_WRAP
            result = Base64.encodeToString(byteArrayOutputStream.toByteArray(), 2);
        } finally {
            // Closing in finally releases the file handle even when reading or encoding throws.
            fileInputStream.close();
        }
        return result;
    }

    public static String decode(String str) {
        return "";
    }
}
