/*
 * Static helpers that route image loading and uploading through the platform's
 * MultimediaImageService, which is found via ServiceFactory. Loads either fill an ImageView
 * directly or deliver a bitmap to an ImageLoaderCallback. Uploads take raw bytes, a bitmap
 * JPEG-encoded at a given quality, or a bitmap handed to ARBitmapCompress first. Every service
 * call is skipped silently when the service lookup returns null.
 */
package com.alipay.android.phone.arenvelope.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.alipay.android.phone.falcon.util.compress.ARBitmapCompress;
import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.android.phone.mobilecommon.multimedia.graphics.load.DisplayImageOptions;
import com.alipay.mobile.common.logging.LogCatLog;

import java.io.ByteArrayOutputStream;

public class ImageTools {
    private static final String TAG = "ImageTools";
    /**
     * Passed as the business id on direct view loads and on uploads.
     */
    public static final String ARENVELOPE_APP_ID = "26888888";

    public interface ImageLoaderCallback {
        void onError();

        void onSuccess(Bitmap bitmap);
    }

    public interface ImageUploadCallback {
        void onError(String str);

        void onSuccess(String str);
    }

    public static MultimediaImageService getMultimediaImageService() {
        return ServiceFactory.getSystemService(MultimediaImageService.class);
    }

    /**
     * Does nothing, and leaves the view unchanged, when the service cannot be found. The
     * placeholder is handed to the service along with the id.
     */
    public static void loadImage(String imageId, ImageView imageView, Drawable placeHolderDrawable) {
        MultimediaImageService multimediaImageService = getMultimediaImageService();
        if (multimediaImageService != null) {
            multimediaImageService.loadImage(imageId, null == null ? imageView : imageView, placeHolderDrawable, ARENVELOPE_APP_ID);
        }
    }

    /**
     * Requests a 100 by 100 image with no target view, tagged with TAG as business. The same
     * caller callback is wrapped twice: once as the displayer and once as the download callback.
     */
    public static void loadImage(String imageId, ImageLoaderCallback imageLoaderCallback) {
        MultimediaImageService multimediaImageService = getMultimediaImageService();
        if (multimediaImageService != null) {
            multimediaImageService.loadImage(imageId, null, new DisplayImageOptions.Builder().width(Integer.valueOf(100)).height(Integer.valueOf(100)).business(TAG).displayer(new BitmapDisplayer(imageLoaderCallback)).build(), new ImageDownloadCallback(imageLoaderCallback), TAG);
        }
    }

    /**
     * Rotates about the origin using a Matrix and bilinear filtering. Any Throwable, for example
     * from a null source, is logged and turned into a null return, so callers must check the
     * result.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(angle);
            return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(), matrix, true);
        } catch (Throwable e) {
            LogCatLog.e(TAG, "rotateBitmap error:" + e.getMessage());
            return null;
        }
    }

    /**
     * A null or recycled bitmap is only logged, and the callback is never invoked. Quality is the
     * JPEG 0–100 compression level, and the encoded bytes go to the byte-array overload.
     */
    public static void uploadImage(Bitmap img, int quality, ImageUploadCallback callback) {
        if (img == null || img.isRecycled()) {
            LogCatLog.e(TAG, "uploadImage error: img == null || img.isRecycled()");
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        img.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        uploadImage(baos.toByteArray(), callback);
    }

    /**
     * The caller's callback is wrapped before it reaches the service. With no service, neither
     * callback method is ever called.
     */
    public static void uploadImage(byte[] bytes, ImageUploadCallback callback) {
        MultimediaImageService multimediaImageService = getMultimediaImageService();
        if (multimediaImageService != null) {
            multimediaImageService.uploadImage(bytes, new ImageUploadForwardCallback(callback), ARENVELOPE_APP_ID);
        }
    }

    /**
     * Compression is delegated to ARBitmapCompress. The wrapper receives both the original bitmap
     * and the caller's callback.
     */
    public static void uploadImageAutoCompress(Bitmap img, ImageUploadCallback callback) {
        LogCatLog.d(TAG, "uploadImageAutoCompress()");
        if (img == null || img.isRecycled()) {
            LogCatLog.e(TAG, "uploadImageAutoCompress error: img == null || img.isRecycled()");
        } else {
            ARBitmapCompress.compressImage(img, new ImageCompressCallback(img, callback));
        }
    }
}
