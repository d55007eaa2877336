/*
 * Static helpers for the recognition code. They resolve and cache app-private directories for
 * recognition data and captured pictures, and copy asset files into the data directory. When the
 * isDebug switch is on, they also write images and appended log lines under /sdcard/idcard/. The
 * path getters compute their value once from the Context and keep it in static fields until
 * cleanPrePath clears them. Debug output starts only after turnOnDebug has run more than five
 * times, and nothing here sets isDebug back to false.
 */
package com.alipay.android.phone.falcon.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 通用工具类
 */
public class UtilApp {
    public static String falconLogTag = "falconLog";
    /**
     * Cached data directory; null means not yet computed. completeOcrPath sets it and cleanPrePath
     * resets it.
     */
    private static String OCR_PATH = null;  //图像识别相关数据路径
    public static final int RECOGN_OK = 0x0000044E;
    private static String Pic_Path = null ; // 采集样本图片路径
    /**
     * Cached full picture path. Once set, every caller gets the same file name until cleanPrePath
     * runs.
     */
    private static String Pic_Path_Name = null ; // 采集样本图片保存完整路径

    public static boolean isDebug = false;
    /**
     * Counts turnOnDebug calls and is never reset here.
     */
    public static int times = 0;

    public static int quantity = 40;
    public static int resize_quantity = 60;

    /**
     * 从assert文件拷贝数据(训练数据文件等)到指定位置
     *
     * @param isoName assert 文件名称
     */
    public static void CopyData(String isoName, Context context) {
        FileOutputStream trdOut = null;
        InputStream trdIn = null;
        // The data directory must already exist, for example through
        // CreateFiles(completeOcrPath(context)). If it doesn't, opening the output throws and no
        // file is written. An existing file with the same name is overwritten because the stream
        // is not opened in append mode.
        File smpFile = new File(UtilApp.completeOcrPath(context) + "/" + isoName);
        try {
            trdIn = context.getResources().getAssets().open(isoName);
            trdOut = new FileOutputStream(smpFile);
            byte[] bufxx = new byte[1024 * 8];
            int read;
            // read returns -1 at end of stream, which ends the loop. Each pass writes only the
            // bytes actually read, not the whole 8 KB buffer.
            while ((read = trdIn.read(bufxx)) > 0) {
                trdOut.write(bufxx, 0, read);
            }
        } catch (IOException ex) {
        } finally {
            // Each close has its own try, so a failure closing the output still lets the input be
            // closed.
            try {
                if (trdOut != null) {
                    trdOut.close();
                }
            } catch (IOException ex) {
            }
            try {
                if (trdIn != null) {
                    trdIn.close();
                }
            } catch (IOException ex) {
            }
        }
    }

    /**
     * 创建指定文件路径
     *
     * @param path 文件路径
     */
    public static void CreateFiles(String path) {
        File isPath = new File(path);
        if (!isPath.exists()) {
            isPath.mkdirs();
        }
    }

    /**
     * 预览图像保存到sd card指定目录
     *
     * @param fileName 保存路径
     * @param bmp      图像
     */
    public static void WriteFileToSD(String fileName, Bitmap bmp) {
        // Does nothing unless debug mode was switched on.
        if (!isDebug) {
            return;
        }
        String sdStatus = Environment.getExternalStorageState();
        // MEDIA_MOUNTED means external storage is mounted read/write, which the write below needs.
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        String pathName = "/sdcard/idcard/";
        try {
            FileOutputStream b;
            // fileName is used as a subdirectory, not a file name. For "front", the image goes to
            // /sdcard/idcard/front/<millis>.jpg.
            File file = new File(pathName + fileName);
            if (!file.exists()) {
                file.mkdirs();
            }
            String temp = file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
            b = new FileOutputStream(temp);
            // JPEG quality 100 is the highest setting.
            bmp.compress(CompressFormat.JPEG, 100, b);
            b.flush();
            b.close();
        } catch (Exception e) {
        }
    }

    /**
     * 预览图像保存到sd card指定目录
     *
     * @param fileName 保存路径
     * @param data     图像数据
     */
    public static void WriteFileToSD(String fileName, byte[] data) {
        if (!isDebug) {
            return;
        }
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }
        String pathName = "/sdcard/idcard/";
        try {
            FileOutputStream b;
            File file = new File(pathName + fileName);
            if (!file.exists()) {
                file.mkdirs();
            }
            String temp = file.getAbsolutePath() + "/" + System.currentTimeMillis() + ".jpg";
            b = new FileOutputStream(temp);
            // The bytes are written unchanged under a .jpg name, whatever format they hold.
            b.write(data);
            b.flush();
            b.close();
        } catch (Exception e) {
        }
    }

    /**
     * log信息写入sd
     */
    public static void e(String tag, String msg) {
        if (!isDebug) {
            return;
        }
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            return;
        }

        String pathName = "/sdcard/idcard/";
        try {
            File file = new File(pathName);
            if (!file.exists()) {
                file.mkdirs();
            }
            String temp = file.getAbsolutePath() + "/log.txt";
            // Append mode keeps earlier entries in log.txt.
            FileOutputStream b = new FileOutputStream(temp, true);
            String time = getTime("yyyy.MM.dd HH:mm:ss ");
            // The line is the time (the pattern ends in a space), then tag, two spaces, msg and a
            // newline. For tag "scan" and msg "ok" that gives "<time>scan  ok".
            String log = time + tag + "  " + msg + "\n";
            b.write(log.getBytes());
            b.flush();
            b.close();
        } catch (Exception e) {
        }
    }

    public static void falconLog(String msg) {
    }


    /**
     * 获取时间
     * 可自定生格式
     */
    private static String getTime(String pattern) {
        // A new formatter per call uses the default locale and time zone, and no formatter
        // instance is shared.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date());
    }

    /**
     * 开启本地log存sd
     */
    public static void turnOnDebug() {
        times++;
        // Calls one to five leave isDebug false; the sixth call turns it on.
        if (times > 5) {
            isDebug = true;
        }
    }


    /**
     * @Description 清除已缓存的路径
     */
    public static void cleanPrePath(Context context) {
        // After this, the next getter call rebuilds its path from the Context it is given.
        OCR_PATH = null;
        Pic_Path = null;
        Pic_Path_Name = null;
    }

    /**
     * @Description 获取完整的OCR路径
     */
    public static String completeOcrPath(Context context) {
        if (OCR_PATH == null) {
            File filesPath = context.getFilesDir();
            if (filesPath == null) {
                // Falls back to the cache directory when getFilesDir gives null. The result,
                // <dir>/idcard/data, has no trailing slash, so CopyData adds one.
                filesPath = context.getCacheDir();
            }
            OCR_PATH = filesPath.getAbsolutePath() + "/idcard/data";
        }
        return OCR_PATH;
    }

    /**
     * @Description 获取完整的Pic路径
     */
    public static String completePicPath(Context context) {
        if (Pic_Path == null) {
            File filesPath = context.getFilesDir();
            if (filesPath == null) {
                filesPath = context.getCacheDir();
            }
            // The trailing slash lets completePicPathAndName append the file name directly.
            Pic_Path = filesPath.getAbsolutePath() + "/idcard/img/";
        }
        return Pic_Path;
    }

    /**
     * @Description 获取图片完整的路径和文件名
     */
    public static String completePicPathAndName(Context context) {
        if (Pic_Path_Name == null) {
            // The timestamp is taken only on the first call. To get a fresh file name, call
            // cleanPrePath first.
            Pic_Path_Name = completePicPath(context) + System.currentTimeMillis() + ".jpg";
        }
        return Pic_Path_Name;
    }
}
