/*
 * Writes the bundled default account icon into the app cache directory as a PNG file and returns
 * that file's path. The file is written only when it does not exist yet, so later calls just
 * rebuild and return the same path. If the write fails, any partial file is deleted and an empty
 * string is returned.
 */
package com.alipay.android.phone.wallet.profileapp.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.alipay.android.phone.wallet.profileapp.ProfileAppDrawable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

/**
 * 将默认头像写入缓存目录，并返回其路径；写入失败时返回空串
 *
 */
public final class DefaultImageCache {

    public static String getDefaultImagePath(Context pContext) {

        // The returned string and the File point at the same cache entry. The string is built
        // before any write, so an existing file costs no I/O.
        String filePath = pContext.getCacheDir() + "/" + DefaultImageCache.FILE_NAME;
        File defaultImageCacheFileTemp = new File(pContext.getCacheDir(), DefaultImageCache.FILE_NAME);

        if (!defaultImageCacheFileTemp.exists()) {
            //默认图不存在的情况下，将图片写入内部存储
            FileOutputStream tempFileoutputStream = null;
            try {
                Bitmap drawableToBitmap = BitmapFactory.decodeResource(pContext.getResources(), ProfileAppDrawable.default_account_icon);
                ByteArrayOutputStream tempOutStream = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument of 100 has no effect on the output.
                drawableToBitmap.compress(Bitmap.CompressFormat.PNG, 100, tempOutStream);
                tempFileoutputStream = new FileOutputStream(defaultImageCacheFileTemp);

                tempFileoutputStream.write(tempOutStream.toByteArray());
                tempFileoutputStream.flush();
                tempFileoutputStream.close();
            } catch (Exception e) {
                // Callers receive an empty string rather than a path to a file that was never
                // completed.
                filePath = "";
                if (tempFileoutputStream != null) {
                    try {
                        tempFileoutputStream.close();
                    } catch (Exception ignored) {
                    }
                }
                // Existence is the only check at the top, so removing a truncated file makes the
                // next call try the write again.
                defaultImageCacheFileTemp.delete();
            }
        }

        return filePath;
    }

    protected static final String FILE_NAME = "defaultImage";

}
