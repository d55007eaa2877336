package com.alipay.android.shareassist.api;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.tencent.connect.share.QQShare;
import com.tencent.tauth.Tencent;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The QQ share channel; the share service sets the app id before the channel is used. The share
 * app fills the context and the SDK handles before it sends.
 */
public class QQShareApi {
    public static String appId;

    public static Tencent tencent;
    public Context context;
    public QQShare qqShare;

    /**
     * Writes the image bytes to "<millis>.jpg" where the QQ app can read it, and returns its
     * absolute path, or null for null or empty bytes and for any exception. The external cache is
     * used when storage is mounted, the internal cache otherwise.
     */
    public static String saveImageToLocal(Context context, byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            LoggerFactory.getTraceLogger().debug("share", "bytes == null || bytes.length == 0");
            return null;
        }
        try {
            File dir;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO) {
                    dir = context.getExternalCacheDir();
                } else {
                    dir = new File(Environment.getExternalStorageDirectory(), "/Android/data/" + context.getApplicationInfo().packageName + "/cache/");
                }
            } else {
                dir = context.getCacheDir();
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            file.createNewFile();
            FileOutputStream outStream = new FileOutputStream(file);
            try {
                outStream.write(bytes);
            } finally {
                outStream.close();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug("share", e.toString());
            return null;
        }
    }
}
