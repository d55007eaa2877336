/*
 * Captures a view's drawing cache as a bitmap and writes bitmaps as JPEG files into a named folder
 * under the public Pictures directory. When building that directory throws, an app cache folder is
 * used instead. getAvailableSpaceKb separately reports free external storage. saveBitmap relies on
 * getPictureDir, which may in turn call getChatQrCacheDir.
 */
package com.alipay.mobile.group.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.StatFs;
import android.view.View;

import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.LauncherApplicationAgent;

import java.io.File;
import java.io.FileOutputStream;

public final class ScreenShotUtil2 {

    /**
     * Multiplies available blocks by block size and divides by 1024, e.g. 1000 blocks of 4096
     * bytes give 4000 KB; any exception yields 0.
     */
    public static long getAvailableSpaceKb() {
        long _availableSpaceKb = 0;
        try{
            StatFs fs = new StatFs(Environment.getExternalStorageDirectory().getPath());
            long sdcardBlockSize = fs.getBlockSize();
            _availableSpaceKb = (fs.getAvailableBlocks() * sdcardBlockSize) / 1024;
        }catch (Exception e){
            // ignore
        }
        return _availableSpaceKb;
    }

    public static Bitmap captureView(View view) {

        Bitmap bitmap = null;
        if (view != null) {
            // Returns the view's own drawing cache bitmap. Null is returned when the view is null
            // or no cache was built.
            view.setDrawingCacheEnabled(true);
            view.buildDrawingCache();
            Bitmap cacheBitmap = view.getDrawingCache();
            if (cacheBitmap != null) {
                bitmap = cacheBitmap;
            }
        }

        return bitmap;
    }

    public static File saveBitmap(Bitmap bitmap, String longImageDirName, String shotFileName) {

        File result;
        if (bitmap == null) {
            result = null;
        } else {
            final File shotDir = getPictureDir(longImageDirName);
            result = new File(shotDir, shotFileName);
            try {
                // Any failure while creating or writing is logged, and the File object is still
                // returned.
                result.createNewFile();

                FileOutputStream out = new FileOutputStream(result);
                try {
                    // Quality 100 is the highest JPEG quality; the stream is closed in finally
                    // even if compress throws.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    out.flush();
                } finally {
                    out.close();
                }
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("", e);
            }
        }

        return result;
    }

    private static File getPictureDir(final String folderName) {
        File result = null;
        try{
            // Null is returned when external storage is not mounted; only a Throwable from the
            // calls below switches to the cache folder.
            boolean sdCardExist = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
            if (!sdCardExist) {
                return result;
            }

            File sdCard = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            final File fileDir = new File(sdCard, folderName);
            result = fileDir;
            // mkdirs also returns false when the folder already exists, so this log does not by
            // itself mean the folder is missing.
            if (!fileDir.mkdirs()) {
                LogCatLog.e("ScreenShotUtil", "Directory not created");
            }
        }catch (Throwable t){
            // 外部图片目录不可用时退回到缓存目录
            File cacheDir = getChatQrCacheDir();
            if(cacheDir!=null){
                result = new File(cacheDir,folderName);
                result.mkdirs();
            }
        }

        return result;
    }

    /**
     * 聊天二维码缓存文件夹
     *
     * @return 外部缓存目录(不可用时为内部缓存目录)下的 chatQrLbs 文件夹
     */
    private static File getChatQrCacheDir() {
        File result = null;
        try {
            Context context = LauncherApplicationAgent.getInstance().getMicroApplicationContext().getApplicationContext();
            if(context!=null){
                result = context.getExternalCacheDir();
                // A missing external cache, or one that is not a directory, falls back to the
                // internal cache. The chatQrLbs folder is then created under whichever was chosen.
                if(result==null || !result.exists()||!result.isDirectory()){
                    result = context.getCacheDir();
                }
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("", e);
        }

        if(result!=null){
            result = new File(result,"chatQrLbs");
            result.mkdirs();
        }
        return result;
    }
}
