/*
 * Reads text and bytes from assets, raw resources, files and streams, and writes a byte array to a
 * file. Failures are logged and reported as null or false instead of thrown. readAssetFile,
 * readFile and readRaw all go through readInputStream, which closes the stream it is given, so
 * callers must not reuse that stream afterwards.
 */
package com.lorrezo.android.mist.util;

import android.content.res.AssetManager;
import android.content.res.Resources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {
    /**
     * Cache for listAssetsFiles, shared by every call.
     */
    private static String[] assetFileList = null;

    /**
     * The first non-null listing is stored and returned on every later call while the cache is
     * set. If listing throws or yields null, the cache stays null and the next call tries again.
     */
    public static String[] listAssetsFiles(Resources resources, String path) {
        if (assetFileList == null) {
            AssetManager assetManager = resources.getAssets();
            try {
                assetFileList = assetManager.list(path);
                KbdLog.i("AssetsManager list " + path + ", size=" + (assetFileList != null ? assetFileList.length : 0));
                if (assetFileList != null) {
                    return assetFileList;
                }
            } catch (Throwable e) {
                KbdLog.i("list assets files error:" + e.getMessage());
            }
        }
        return assetFileList;
    }

    public static String readAssetFile(Resources resources, String fileName) {
        String jsonText = null;
        AssetManager assetManager = resources.getAssets();
        InputStream is = null;
        try {
            is = assetManager.open(fileName);
            jsonText = readInputStream(is);
        } catch (Throwable e) {
            KbdLog.e("readAssetFile:" + e.getMessage());
        }
        return jsonText;
    }

    public static String readFile(String filePath) {
        FileInputStream fis = null;
        String jsonText = null;
        try {
            fis = new FileInputStream(filePath);
            jsonText = readInputStream(fis);
        } catch (Throwable e) {
            KbdLog.e("error occur while readFile:"+filePath, e);
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (Throwable e) {
                    KbdLog.e("error occur while readFile then close File:"+filePath, e);
                }
            }
        }
        return jsonText;
    }

    /**
     * Decodes with the platform default charset in chunks of 1024 chars. Returns the text, an
     * empty string for an empty stream, or null on a read error; the reader and the stream are
     * both closed afterwards.
     */
    public static String readInputStream(InputStream is) {
        String jsonString = null;
        InputStreamReader isr = null;
        try {
            isr = new InputStreamReader(is);
            char[] inputBuffer = new char[1024];
            StringBuilder sb = new StringBuilder();
            int n;
            while ((n = isr.read(inputBuffer)) != -1) {
                sb.append(inputBuffer, 0, n);
            }
            jsonString = sb.toString();
        } catch (Throwable e) {
            KbdLog.e("readInputStream", e);
        } finally {
            if (isr != null) {
                try {
                    isr.close();
                } catch (IOException io) {
                    KbdLog.e("readInputStream", io);
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException io) {
                    KbdLog.e("readInputStream", io);
                }
            }
        }
        return jsonString;
    }

    /**
     * Grows the result by copying into a new array after each read; a 1500-byte stream read as
     * 1024 and then 476 bytes gives an array of 1024 and then one of 1500. An empty stream or any
     * error returns null, and a non-null stream is closed in every case.
     */
    public static byte[] readInputStreamAsBytes(InputStream is) {
        byte[] bytes = null;

        try {
            byte[] bt = new byte[1024];
            int n;
            while ((n = is.read(bt)) != -1) {
                int len;
                if (bytes != null) {
                    len = n + bytes.length;
                } else {
                    len = n;
                }
                byte[] bt1 = new byte[len];
                int start = 0;
                if (bytes != null) {
                    System.arraycopy(bytes, 0, bt1, 0, bytes.length);
                    start = bytes.length;
                }
                System.arraycopy(bt, 0, bt1, start, n);
                bytes = bt1;
            }
            return bytes;
        } catch (Throwable e) {
            KbdLog.e("readInputStream", e);
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException closeError) {
                    KbdLog.e("readInputStream", closeError);
                }
            }

        }

        return null;
    }

    public static String readRaw(Resources resources, int resId) {
        return readInputStream(resources.openRawResource(resId));
    }

    /**
     * Creates the file if it is missing; a false from createNewFile returns false, but an
     * exception there is only logged and the write is still attempted. FileOutputStream replaces
     * any existing content. Returns true only once both the write and the flush succeed.
     */
    public static boolean saveBytesToFile(String absolutePath, byte[] data) {
        File zipFile = new File(absolutePath);
        if (!zipFile.exists()) {
            try {
                if (!zipFile.createNewFile()) {
                    return false;
                }
            } catch (Throwable e) {
                KbdLog.e("Error occur while create file:" + absolutePath, e);
            }
        }
        FileOutputStream fos = null;
        boolean success = false;
        try {
            fos = new FileOutputStream(zipFile);
            fos.write(data);
            fos.flush();
            success = true;
        } catch (Throwable e) {
            KbdLog.e("Error occur while write file to path:" + absolutePath, e);
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    KbdLog.e("Error occur while close file output:" + absolutePath, e);
                }
            }
        }
        return success;
    }
}
