/*
 * Static helpers for images and files. One group converts camera-style YUV byte frames, with a
 * full luma plane followed by interleaved chroma, into Bitmaps using fixed-point arithmetic.
 * Another group turns Drawables and JPEG bytes into Bitmaps and back. The rest delete directory
 * trees, build paths under the app's external files directory, read text files and write Bitmaps
 * or raw bytes to disk. Most methods catch Throwable and report failure as null or false, logging
 * through the trace logger, instead of throwing.
 */
package com.alipay.android.phone.arplatform.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.InputStreamReader;

public class FileUtil {

    /**
     * Converts a width x height frame laid out as in NV21 into an RGB_565 Bitmap, so the opaque
     * alpha built below is dropped and each channel loses low bits. For even sizes, data needs at
     * least width*height*3/2 bytes, because the last pixel's chroma pair ends at index
     * frameSize*3/2 - 1. Returns null for null data or a zero width or height.
     */
    public static Bitmap IntCalrawByteArray2RGBABitmaprgb(byte[] data, int width, int height) {
        Bitmap bmp = null;
        if (data == null || width == 0 || height == 0) {
            return null;
        }
        int frameSize = width * height;

        int[] rgba = new int[frameSize];

        for (int i = 0; i < height; i++)
            for (int j = 0; j < width; j++) {
                int y = (0xff & ((int) data[i * width + j]));
                // Each chroma pair covers a 2x2 pixel block. i >> 1 picks the chroma row, j & ~1
                // picks the even column, v is the even byte and u the next one, as in NV21. For
                // i=3, j=5 the pair starts at frameSize + width + 4.
                int u = (0xff & ((int) data[frameSize + (i >> 1) * width + (j & ~1) + 1]));
                int v = (0xff & ((int) data[frameSize + (i >> 1) * width + (j & ~1) + 0]));
                // Raising luma below 16 to 16 keeps yScaled from going negative, matching the
                // limited video range that the factors below assume.
                y = y < 16 ? 16 : y;

                // each term is scaled down separately
                int yScaled = (1192 * (y - 16)) >> 10;
                // The factors are BT.601 coefficients times 1024, so >> 10 divides by 1024: 1192 ≈
                // 1.164, 1634 ≈ 1.596, 833 ≈ 0.813, 400 ≈ 0.391 and 2066 ≈ 2.018. For y=235 and
                // u=v=128, yScaled = (1192*219)>>10 = 254, every chroma term is 0 and r=g=b=254.
                int r = yScaled + ((1634 * (v - 128)) >> 10);
                int g = yScaled - ((833 * (v - 128)) >> 10) - ((400 * (u - 128)) >> 10);
                int b = yScaled + ((2066 * (u - 128)) >> 10);
                // Clamping keeps each channel within 8 bits before packing. For y=235 and u=255, b
                // = 254 + ((2066*127)>>10) = 254 + 256 = 510, which becomes 255.
                r = r < 0 ? 0 : (r > 255 ? 255 : r);
                g = g < 0 ? 0 : (g > 255 ? 255 : g);
                b = b < 0 ? 0 : (b > 255 ? 255 : b);
                // Packs opaque 0xAARRGGBB. Adding works like OR here because the shifted fields
                // never overlap.
                rgba[i * width + j] = 0xff000000 + (r << 16) + (g << 8) + b;
            }

        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);

        bmp.setPixels(rgba, 0, width, 0, 0, width, height);
        return bmp;
    }

    /**
     * Same conversion as the method above, but into an ARGB_8888 Bitmap, so the full 8-bit
     * channels and the 0xff alpha are kept.
     */
    public static Bitmap IntCalrawByteArray2RGBABitmaprgba(byte[] data, int width, int height) {

        Bitmap bmp = null;
        if (data == null || width == 0 || height == 0) {
            return null;
        }
        int frameSize = width * height;

        int[] rgba = new int[frameSize];

        for (int i = 0; i < height; i++)
            for (int j = 0; j < width; j++) {
                int y = (0xff & ((int) data[i * width + j]));
                int u = (0xff & ((int) data[frameSize + (i >> 1) * width + (j & ~1) + 1]));
                int v = (0xff & ((int) data[frameSize + (i >> 1) * width + (j & ~1) + 0]));
                y = y < 16 ? 16 : y;

                // each term is scaled down separately
                int yScaled = (1192 * (y - 16)) >> 10;
                int r = yScaled + ((1634 * (v - 128)) >> 10);
                int g = yScaled - ((833 * (v - 128)) >> 10) - ((400 * (u - 128)) >> 10);
                int b = yScaled + ((2066 * (u - 128)) >> 10);
                r = r < 0 ? 0 : (r > 255 ? 255 : r);
                g = g < 0 ? 0 : (g > 255 ? 255 : g);
                b = b < 0 ? 0 : (b > 255 ? 255 : b);
                rgba[i * width + j] = 0xff000000 + (r << 16) + (g << 8) + b;
            }

        bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        bmp.setPixels(rgba, 0, width, 0, 0, width, height);
        return bmp;
    }

    /**
     * Recursively deletes the children of a directory, and the directory itself only when isroot
     * is true. Passing false empties a folder but keeps it. Each child is deleted with true. The
     * walk stops at the first failed deletion, leaving later entries in place. Any Throwable,
     * including one from a null child list, yields false.
     */
    public static boolean deleteDir(File file, boolean isroot) {
        try {
            if (file.isDirectory()) {
                String[] children = file.list();
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(file, children[i]), true);
                    if (!success) {
                        return false;
                    }
                }
            }
            if (isroot) {
                return file.delete();
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    /**
     * Renders the drawable at its intrinsic size onto a new ARGB_8888 bitmap. A drawable without
     * an intrinsic size reports -1, bitmap creation then throws, and the result is null. A null
     * drawable also gives null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bmp = null;
        try {
            int width = drawable.getIntrinsicWidth();
            int height = drawable.getIntrinsicHeight();
            bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bmp);
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);

        } catch (Throwable e) {
            bmp = null;
        }
        return bmp;

    }

    /**
     * Encodes the bitmap as JPEG at quality 70. Closing a ByteArrayOutputStream does not discard
     * its contents, so toByteArray still returns the data. A null bitmap or a failed compress is
     * logged and gives null.
     */
    public static byte[] getBitmapByte(Bitmap bitmap) {
        ByteArrayOutputStream out = null;
        byte[] buffer = null;
        try {
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            out.flush();
            out.close();
            buffer = out.toByteArray();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("getBitmapByte", e.getMessage());
        }
        return buffer;
    }

    /**
     * Returns null for null input, and also when BitmapFactory cannot decode the bytes.
     */
    public static Bitmap getBitmapFromByte(byte[] temp) {
        Bitmap bitmap = null;
        if (temp != null) {
            try {
                bitmap = BitmapFactory.decodeByteArray(temp, 0, temp.length);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().warn("getBitmapFromByte", e);
            }

        }
        return bitmap;
    }

    /**
     * pathStr is appended with no separator, so "/a.txt" yields "<dir>/a.txt" while "a.txt" yields
     * "<dir>a.txt". The result is null when the context is null or getExternalFilesDir returns
     * null, as it does when shared storage is not available.
     */
    public static String getFilePath(Context mContext, String pathStr) {
        File fileDir = null;
        String fullPathName = null;
        if (null != mContext) {
            fileDir = mContext.getExternalFilesDir(null);
            if (null != fileDir) {
                fullPathName = fileDir.getAbsolutePath() + pathStr;
            }
        }
        return fullPathName;
    }

    /**
     * Any Throwable, such as the one from a null name, is swallowed and reported as false.
     */
    public static boolean isFileExist(String fileName) {
        boolean result = false;
        try {
            File file = new File(fileName);
            result = file.exists();
        } catch (Throwable e) {

        }
        return result;
    }

    /**
     * Reads the file as UTF-8 and joins the lines with their terminators removed, so a file
     * holding "a\nb" yields "ab" and an empty file yields "". Any read failure yields null.
     * Closing the reader also closes the underlying FileInputStream.
     */
    public static String loadFileToString(String fileDir) {
        BufferedReader reader = null;
        String res = null;
        try {
            InputStream in = new FileInputStream(fileDir);
            reader = new BufferedReader(new InputStreamReader(in, "UTF8"));
            String line;
            res = "";
            while ((line = reader.readLine()) != null) {
                res += line;
            }
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("loadFile", e.getMessage());
            res = null;
        } finally {
            try {
                if (null != reader) {
                    reader.close();
                }
            } catch (Throwable e3) {
                LoggerFactory.getTraceLogger().error("loadFile", e3.getMessage());
            }
        }
        return res;
    }

    /**
     * Creates or truncates the file at path, then writes the bitmap as JPEG at quality 70.
     * Failures at each step are logged separately, and the method does not report them to the
     * caller.
     */
    public static void saveBitmp(Bitmap bitmap, String path) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(path);
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("saveBitmp", e.getMessage());
        }
        if (bitmap != null) {
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, out);
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("saveBitmp", e.getMessage());
            }
        }
        if (out != null) {
            try {
                out.flush();
                out.close();
            } catch (Throwable e) {
                LoggerFactory.getTraceLogger().error("saveBitmp", e.getMessage());
            }
        }
    }

    /**
     * Writes the first len bytes as signed decimal text, each followed by a tab, so the bytes 0x7F
     * and 0x80 give "127\t-128\t". If len exceeds the array length, the file keeps what was
     * written before the exception, which is logged.
     */
    public static void saveByte(String path, byte[] byteData, int len) {
        FileWriter fWriter = null;

        File dataFile = new File(path);
        try {
            fWriter = new FileWriter(dataFile);
            // Write each byte value as tab-separated text
            String dataStr = null;

            for (int i = 0; i < len; i++) {
                dataStr = byteData[i] + "\t";
                fWriter.write(dataStr);
            }
            fWriter.close();
        } catch (Throwable e) {
            LoggerFactory.getTraceLogger().error("saveByte", e.getMessage());
        } finally {
            if (fWriter != null) {
                try {
                    fWriter.close();
                } catch (Throwable e2) {
                    LoggerFactory.getTraceLogger().error("saveByte", e2.getMessage());
                }
            }
        }

    }
}
