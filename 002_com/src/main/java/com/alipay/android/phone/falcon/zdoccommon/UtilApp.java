/*
 * Helpers that manage files for an idcard folder: lazily computed, cached paths under the app's
 * internal files directory (falling back to the cache directory), copying a bundled asset into the
 * data folder, and debug-only dumps of images and log lines to external storage. The three path
 * fields are shared static caches, filled on first use and cleared together by cleanPrePath. Every
 * external-storage writer returns at once unless isDebug is set, which turnOnDebug does after
 * enough calls. CopyData writes into completeOcrPath, so that folder must already exist, for
 * example through CreateFiles.
 */
package com.alipay.android.phone.falcon.zdoccommon;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UtilApp {
    public static String falconLogTag = "falconLog"; //自定义log Tag
    private static String OCR_PATH = null; // 身份证OCR的文件夹路径
    private static String Pic_Path = null;// 身份证识别后保存图片的路径
    private static String Pic_Path_Name = null;// 身份证识别后保存图片的完整路径（含文件名）

    public static boolean isDebug = false; //是否打开debug模式
    public static int times = 0;
    public static int quantity = 40;
    public static int resize_quantity = 60;


    public static final int RECOGN_OK = 1102; //识别检测成功

    /**
     * Copies the asset named name byte for byte into completeOcrPath/name, overwriting any
     * existing file. The folder is not created here, so opening the output fails and nothing is
     * copied unless CreateFiles was called on that path first; any IOException ends the copy
     * silently and the finally block closes whatever was opened.
     */
    public static void CopyData(String name, Context context) {
        File file = new File(completeOcrPath(context) + "/" + name);
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = context.getResources().getAssets()
                    .open(name);

            fileOutputStream = new FileOutputStream(file);
            byte[] bs = new byte[8192];
            int i = 0;
            // Copies in 8192-byte chunks until read returns -1 at end of stream.
            while ((i = inputStream.read(bs)) > 0) {
                fileOutputStream.write(bs, 0, i);
            }
            // Closing here and again in finally does no harm, because closing an already closed
            // stream has no effect.
            fileOutputStream.close();
            inputStream.close();
        } catch (IOException e) {
        } finally {
            closeQuietly(fileOutputStream);
            closeQuietly(inputStream);
        }
    }

    /**
     * Null-tolerant close that swallows IOException, so cleanup in a finally block cannot replace
     * the earlier outcome.
     */
    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (IOException e) {
        }
    }

    /**
     * Creates the directory and any missing parents; the result of mkdirs is ignored, so a failure
     * only shows when a file is later opened there.
     */
    public static void CreateFiles(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Drops all three cached paths so the next calls recompute them; completePicPathAndName then
     * picks a fresh timestamped name.
     */
    public static void cleanPrePath(Context context) {
        OCR_PATH = null;
        Pic_Path = null;
        Pic_Path_Name = null;
    }

    /**
     * Returns <filesDir>/idcard/data, or <cacheDir>/idcard/data when getFilesDir returns null,
     * computed once and cached in OCR_PATH until cleanPrePath. It has no trailing slash, so
     * CopyData adds one.
     */
    public static String completeOcrPath(Context context) {
        if (OCR_PATH == null) {
            File extractPath = context.getFilesDir();
            if (extractPath == null) {
                extractPath = context.getCacheDir();
            }
            OCR_PATH = extractPath.getAbsolutePath() + "/idcard/data";
        }

        return OCR_PATH;
    }

    /**
     * Same lookup as completeOcrPath but for the img folder; this path ends with a slash so a file
     * name can be appended directly.
     */
    public static String completePicPath(Context context) {
        if (Pic_Path == null) {
            File extractPath = context.getFilesDir();
            if (extractPath == null) {
                extractPath = context.getCacheDir();
            }
            Pic_Path = extractPath.getAbsolutePath() + "/idcard/img/";
        }

        return Pic_Path;
    }

    /**
     * Builds the name once from the current millisecond time, as <filesDir>/idcard/img/ plus the
     * millis value plus .jpg, and returns that same path until cleanPrePath clears it, so repeated
     * saves reuse one file.
     */
    public static String completePicPathAndName(Context context) {
        if (Pic_Path_Name == null) {
            Pic_Path_Name = completePicPath(context) + System.currentTimeMillis() + ".jpg";
        }
        return Pic_Path_Name;
    }

    /**
     * 写文件到sd卡,仅用于测试
     *
     * @param fileName
     * @param bitmap
     */
    public static void WriteFileToSD(String fileName, Bitmap bitmap) {
        // Debug only: fileName names a subfolder of /sdcard/idcard/, and the image goes inside it
        // as <millis>.jpg at JPEG quality 100, so two calls in the same millisecond write the same
        // file. Errors are ignored.
        if (!UtilApp.isDebug) return;
        FileOutputStream os = null;
        //首先判断sdcard是否加载好
        String sdcardState = Environment.getExternalStorageState();
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            String sdPath = "/sdcard/idcard/";
            try {
                //需要权限<uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"></uses-permission>
                //在sd卡内创建名为fileName的文件夹
                File sd = new File(sdPath + fileName);
                //如果sd卡内存在此文件夹，则不创建。
                if (!sd.exists()) {
                    sd.mkdirs();
                }
                //sd已存在，创建fileName文件夹，并设其绝对路径为fileD
                String fileD = sd.getAbsolutePath();
                //在文件夹内以当前时间命名jpg文件，并设其绝对路径为fileP
                long time = System.currentTimeMillis();
                String fileP = fileD + "/" + time + ".jpg";
                //创建输出流对象
                os = new FileOutputStream(fileP);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
                //将当前内容写入创建的源文件
                os.close();
                //关闭流
            } catch (Exception e) {
            } finally {
                closeQuietly(os);
            }
        }
    }

    /**
     * 写文件到sd卡,仅用于测试
     *
     * @param fileName
     * @param rotateData
     */
    public static void WriteFileToSD(String fileName, byte[] rotateData) {
        // Same layout as the Bitmap overload, but rotateData is written unchanged, so the .jpg
        // file holds whatever bytes were passed.
        if (!UtilApp.isDebug) return;
        //首先判断sdcard是否加载好
        String sdcardState = Environment.getExternalStorageState();
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            String sdPath = "/sdcard/idcard/";
            try {
                //需要权限<uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"></uses-permission>
                //在sd卡内创建名为fileName的文件夹
                File sd = new File(sdPath + fileName);
                //如果sd卡内存在此文件夹，则不创建。
                if (!sd.exists()) {
                    sd.mkdirs();
                }
                //sd已存在，创建fileName文件夹，并设其绝对路径为fileD
                String fileD = sd.getAbsolutePath();
                //在文件夹内以当前时间命名jpg文件，并设其绝对路径为fileP
                long time = System.currentTimeMillis();

                String fileP = fileD + "/" + time + ".jpg";
                //创建输出流对象
                FileOutputStream os = new FileOutputStream(fileP);

                os.write(rotateData);
                os.flush();
                //将当前内容写入创建的源文件
                os.close();
                //关闭流
            } catch (Exception e) {
            }
        }
    }


    /**
     * Formats the current time in the default locale and time zone, with a new SimpleDateFormat
     * per call so callers never share one instance.
     */
    private static String getTime(String fmt) {
        SimpleDateFormat format = new SimpleDateFormat(fmt);
        return format.format(new Date());
    }


    /**
     * Debug only: appends one line to /sdcard/idcard/log.txt. For example tag OCR and text done
     * give the timestamp, one space, OCR, two spaces, done, then a newline.
     */
    public static void e(String tag, String fileContent) {
        if (!UtilApp.isDebug) return;
        String sdcardState = Environment.getExternalStorageState();
        if (sdcardState.equals(Environment.MEDIA_MOUNTED)) {
            String sdPath = "/sdcard/idcard/";
            try {
                //需要权限<uses-permission android:name="android.permission.WRITE_EXTERNAL_STORAGE"></uses-permission>
                //在sd卡内创建idcard文件夹
                File sd = new File(sdPath);
                //如果sd卡内存在此文件夹，则不创建。
                if (!sd.exists()) {
                    sd.mkdirs();
                }

                String fileD = sd.getAbsolutePath();

                String fileP = fileD + "/" + "log" + ".txt";

                //创建输出流对象，以追加方式写入
                FileOutputStream os = new FileOutputStream(fileP, true);

                // getBytes uses the platform default charset.
                os.write((UtilApp.getTime("yyyy.MM.dd HH:mm:ss ") + tag + "  " + fileContent + "\n").getBytes());

                os.flush();
                //将当前内容写入创建的源文件
                os.close();
                //关闭流
            } catch (Exception e) {
            }
        }
    }

    public static void falconLog(String text) {
    }

    /**
     * Counts calls in the shared times field: calls one to five have no effect, and the sixth
     * makes times 6 > 5 and turns isDebug on; nothing here turns it back off.
     */
    public static void turnOnDebug() {
        times++;
        if (times > 5) {
            isDebug = true;
        }
    }
}
