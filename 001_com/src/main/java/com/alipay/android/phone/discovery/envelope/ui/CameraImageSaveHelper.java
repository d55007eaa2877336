/*
 * Saves a bitmap as a full-quality JPEG in the Camera folder under the public DCIM directory.
 * saveFile creates that folder if needed, gets a name from generateCameraName, then writes the
 * file. Write failures reach the caller as exceptions through sneakyThrow instead of being
 * swallowed.
 */
package com.alipay.android.phone.discovery.envelope.ui;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 
 * 保存相机拍摄的图片
 * 
 */
public class CameraImageSaveHelper {

    /**
     * Evaluated once when the class loads, so both paths stay fixed for the life of the process.
     */
    public final static String DCIM = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DCIM).toString();

    public final static String DIRECTORY = DCIM + "/Camera";

    /**
     * 保存拍摄的图片文件
     * 
     * @param aliasName 图片名(不包括后缀)
     */
    public static File saveFile(Bitmap bitmap, String aliasName) {

        File file = new File(DIRECTORY);
        if (!file.exists()) {
            file.mkdirs();
        }

        String fileName = generateCameraName(aliasName);

        File bitmapFile = new File(DIRECTORY + "/" + fileName);
        BufferedOutputStream buffOutStr = null;
        try {
            buffOutStr = new BufferedOutputStream(new FileOutputStream(
                bitmapFile));
            // Quality 100 keeps detail at the cost of size. The close in finally repeats this one
            // on success and is the only close when writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, buffOutStr);
            buffOutStr.flush();
            buffOutStr.close();
        } catch (Throwable tr) {
            throw sneakyThrow(tr);
        } finally {
            if (buffOutStr != null) {
                try {
                    buffOutStr.close();
                } catch (Throwable ignored) {
                }
            }
        }

        return bitmapFile;
    }

    // 生成图片名称
    public static String generateCameraName(String aliasName) {

        // 检查图片名
        if (TextUtils.isEmpty(aliasName) || TextUtils.isEmpty(aliasName.trim())) {
            // 空字符串 或者空格生产原来的图片名
            SimpleDateFormat format = new SimpleDateFormat("_yyyyMMdd_HHmmss");
            // A blank or whitespace-only name falls back to a timestamped name such as
            // "IMG_yyyyMMdd_HHmmss.jpg", filled in with the current date and time.
            String date = format.format(new Date(System.currentTimeMillis()));
            return "IMG" + date + ".jpg";
        }

        File file = new File(CameraImageSaveHelper.DIRECTORY + "/" + aliasName + ".jpg");
        if (file.exists()) {
            // A name already in use gets the current millisecond count appended, so "photo"
            // becomes "photo" plus that number plus ".jpg". The new name is not checked again.
            return aliasName + System.currentTimeMillis() + ".jpg";
        } else {
            return aliasName + ".jpg";
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable is rethrown unchanged. The
        // RuntimeException return type only lets callers write "throw sneakyThrow(t)" so the
        // compiler sees that path end.
        throw (T) thrown;
    }
}
