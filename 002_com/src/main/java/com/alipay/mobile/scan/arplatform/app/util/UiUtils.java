/*
 * Static helpers for the AR scan screens. They scale, rotate, blur, crop and encode bitmaps, pull
 * frames and thumbnails from videos, read screen metrics, and map coordinates between camera
 * images and the preview. One method decides whether a resource download should prompt a data-use
 * alert. Blur and save build on scaleImg, rotateImg and SaveBitmapTask, and several helpers catch
 * errors and return null rather than throwing.
 */
package com.alipay.mobile.scan.arplatform.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.alipay.distinguishprod.common.service.gw.model.route.RouteResModelPB;
import com.alipay.mobile.beehive.stackblur.StackBlur;
import com.alipay.mobile.common.transport.utils.NetworkUtils;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.util.ARResourceCenter;
import com.alipay.mobile.scan.arplatform.util.AlipayUtils;

import java.io.ByteArrayOutputStream;

public class UiUtils {

    public static final String TAG = UiUtils.class.getSimpleName();

    /**
     * Returns true only when three things hold together: the network type is not 3, the resource
     * is not yet downloaded, and its size exceeds the configured limit.
     */
    public static boolean alertForDataConsumption(final Context context, final RouteResModelPB recource) {
        boolean needAlert = false;
        boolean resIsExist = ARResourceCenter.getInstance().isRouteResDownloaded(recource.resValue);
        String configSize = AlipayUtils.getConfig("AR_RESOURCE_SIZE_CONFIG");
        // An empty config falls back to a limit of 1.0, compared against the resource size with
        // its "M" removed.
        if (TextUtils.isEmpty(configSize)) {
            configSize = "1.0";
        }
        String resSize = null;
        if (recource.resSize != null) {
            resSize = recource.resSize.replace("M", "");
        }
        // With a size of "2.5M" and no config, 2.5 > 1.0 sets needAlert. A null size, or text that
        // does not parse, leaves it false.
        if (resSize != null) {
            try {
                double sizeValue = Double.parseDouble(resSize);
                double standValue = Double.parseDouble(configSize);
                needAlert = sizeValue > standValue;
            } catch (Exception e) {
                Logger.w("UIUtils", "compare resource size error: " + e);
            }
        }

        return NetworkUtils.getNetworkType(context) != 3 && !resIsExist && needAlert;
    }

    /**
     * Encodes the bitmap losslessly as PNG; the quality argument of 100 is ignored for PNG.
     */
    public static byte[] bmp2pngBytes(Bitmap bmp) {
        ByteArrayOutputStream result = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, result);
        return result.toByteArray();
    }

    /**
     * Draws a center-cropped circle of diameter 2 * radius. A white ring of alpha 205 shows around
     * the image when frameStrokeWidth is positive.
     */
    public static Bitmap createCircularBitmap(Bitmap bitmap, int radius, int frameStrokeWidth) {
        if (bitmap == null) {
            return null;
        }

        float scale;
        float dx = 0f, dy = 0f;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        // The shorter side is scaled to the diameter, and the longer side is shifted by half its
        // overflow. For a 200x100 image and radius 50, scale is 1 and dx is (100 - 200) * 0.5 =
        // -50.
        if (w > h) {
            scale = radius * 2f / h;
            dx = (radius * 2 - w * scale) * 0.5f;
        } else {
            scale = radius * 2f / w;
            dy = (radius * 2 - h * scale) * 0.5f;
        }

        Bitmap circularBitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Matrix shaderMatrix = new Matrix();
        shaderMatrix.setScale(scale, scale);
        // Rounds the offsets to whole pixels before they are applied after the scale.
        shaderMatrix.postTranslate((int) (dx + 0.5f), (int) (dy + 0.5f));
        BitmapShader shader = new BitmapShader(bitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP);
        shader.setLocalMatrix(shaderMatrix);

        Paint paint = new Paint(0);
        paint.setShader(shader);

        Canvas canvas = new Canvas(circularBitmap);
        if (frameStrokeWidth > 0) {
            Paint framePaint = new Paint(0);
            framePaint.setColor(Color.WHITE);
            framePaint.setAlpha(205);
            canvas.drawCircle(radius, radius, radius, framePaint);
        }
        // The image circle is inset by the stroke width, so only that band of the white circle
        // behind it stays visible.
        canvas.drawCircle(radius, radius, radius - frameStrokeWidth, paint);
        canvas.setBitmap(null);

        return circularBitmap;
    }

    /**
     * Blurs cheaply by shrinking to a quarter size, blurring, and enlarging four times. A 400x300
     * input comes back near 400x300, and the result is null on any exception or null input.
     */
    public static Bitmap getBlurBitmap(Bitmap bitmap) {
        Bitmap blurBitmap = null;
        if (bitmap != null) {
            try {
                Logger.d("BlurBmp", "begin blur");
                Bitmap scaledBitmap = UiUtils.scaleImg(bitmap, 0.25f, 0.25f);
                // The input bitmap is recycled right after downscaling, so callers must not draw
                // or reuse it afterwards.
                bitmap.recycle();
                Bitmap blurred = StackBlur.blurBitmap(scaledBitmap);
                if (scaledBitmap != null)
                    scaledBitmap.recycle();
                Bitmap oriBitmap = scaleImg(blurred, 4f, 4f);
                Logger.d("BlurBmp", "end blur");
                blurBitmap = oriBitmap;
            } catch (Exception e) {
                Logger.e(TAG, "getBlurBitmap exception", e);
            }
        }
        return blurBitmap;
    }

    /**
     * Returns {shorter side, longer side} in pixels, so the result does not depend on the current
     * rotation.
     */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int width = Math.min(dm.widthPixels, dm.heightPixels);
        int height = Math.max(dm.widthPixels, dm.heightPixels);
        return new int[] { width, height };
    }

    /**
     * Looks up the system status_bar_height dimension and returns 0 when it cannot be found.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        int resourceId;
        resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns null if the source cannot be opened or no frame is found. The retriever is released
     * in every case.
     */
    public static Bitmap getVideoFirstFrame(String filePath) {
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(filePath);
            // The time is in microseconds, and OPTION_CLOSEST asks for the frame nearest to it
            // rather than the nearest sync frame.
            bitmap = retriever.getFrameAtTime(100, MediaMetadataRetriever.OPTION_CLOSEST);
        } catch (Exception ex) {
            Logger.e(TAG, "getVideoFirstFrame exception", ex);
        } finally {
            try {
                retriever.release();
            } catch (Exception ex) {
                Logger.e(TAG, "getVideoFirstFrame release exception", ex);
            }
        }
        return bitmap;
    }

    /**
     * The flag chooses between MediaMetadataRetriever, which gives a frame near 100 microseconds,
     * and the platform's micro thumbnail. The chosen frame comes back as PNG bytes, or null when
     * no frame is obtained.
     */
    public static byte[] getVideoThumbBytes(boolean retriever, String filePath) {
        if (retriever) {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            try {
                media.setDataSource(filePath);
                Bitmap bitmap = media.getFrameAtTime(100, MediaMetadataRetriever.OPTION_CLOSEST);
                if (bitmap != null) {
                    return bmp2pngBytes(bitmap);
                }
            } catch (Exception ex) {
                Logger.e(TAG, "getVideoThumbBytes exception", ex);
            } finally {
                try {
                    media.release();
                } catch (Exception ex) {
                    Logger.e(TAG, "getVideoThumbBytes release exception", ex);
                }
            }
        } else {
            Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MICRO_KIND);
            if (bitmap != null) {
                return bmp2pngBytes(bitmap);
            }
        }
        return null;
    }

    /**
     * Maps a point in the camera image to preview coordinates. The camera frame is treated as
     * landscape, so its height pairs with preview width and its width with preview height.
     */
    public static Point mapPointFromPicToView(
            int pointX, int pointY, int cameraWidth, int cameraHeight,
            float previewWidth, float previewHeight, int flipHorizontal, int cameraOrientation) {
        int resultX, resultY;
        float scaleX = 1.0f * previewWidth / cameraHeight;
        float scaleY = 1.0f * previewHeight / cameraWidth;
        // With a 1920x1080 camera, a 1080x1920 preview and orientation 90, both scales are 1.
        // Point (100, 200) then maps to x = 1080 - 200 = 880 and y = 100.
        if (cameraOrientation == 90) {
            resultX = (int)(previewWidth - pointY * scaleX);
            resultY = (int)(pointX * scaleY);
        } else if (cameraOrientation == 180) {
            resultX = (int)(previewWidth - pointX * scaleY);
            resultY = (int)(previewHeight - pointY * scaleX);
        } else if (cameraOrientation == 270) {
            resultX = (int)(pointY * scaleX);
            resultY = (int)(previewHeight - pointX * scaleY);
        } else {
            resultX = (int)(pointX * scaleY);
            resultY = (int)(pointY * scaleX);
        }

        // A flag of 1 mirrors x across the preview width, for example for a front camera; other
        // values leave it alone.
        if (flipHorizontal == 1) {
            resultX = (int) (previewWidth - resultX);
        }
        return new Point(resultX, resultY);
    }

    /**
     * Maps a preview rectangle to camera image coordinates. Its right and bottom are read as width
     * and height, and the returned Rect carries the scaled width and height in those same slots.
     */
    public static Rect mapRectFromViewToPic(
            Rect rect, int previewWidth, int previewHeight,
            int cameraWidth, int cameraHeight, int cameraOrientation) {
        int rectLeft, rectRight, rectTop, rectBottom;
        Logger.d(TAG, "mapRectFromViewToPic: cameraOrientation is " + cameraOrientation);
        float scaleX = 1.0f * previewHeight / cameraWidth;
        float scaleY = 1.0f * previewWidth / cameraHeight;
        // The right and bottom fields are taken here as sizes, not as edges.
        int width = rect.right;
        int height = rect.bottom;
        // For orientation 90 the view axes swap. The view's top becomes the image's left, and the
        // image top is measured back from the far edge.
        if (cameraOrientation == 90) {
            rectLeft = (int)(rect.top * scaleY);
            rectTop = (int)(previewHeight - (rect.left + width) * scaleX);
            rectRight = (int)(height * scaleY);
            rectBottom = (int)(width * scaleX);
        } else if (cameraOrientation == 180) {
            rectLeft = (int)(previewWidth - (rect.left + width) * scaleY);
            rectTop = (int)(previewHeight - (rect.top + height) * scaleX);
            rectRight = (int)(width * scaleY);
            rectBottom = (int)(height * scaleX);
        } else if (cameraOrientation == 270) {
            rectLeft = (int)(previewWidth - (rect.top + height) * scaleY);
            rectTop = (int)(rect.left * scaleX);
            rectRight = (int)(height * scaleY);
            rectBottom = (int)(width * scaleX);
        } else {
            rectLeft = (int)(rect.left * scaleY);
            rectTop = (int)(rect.top * scaleX);
            rectRight = (int)(width * scaleY);
            rectBottom = (int)(height * scaleX);
        }

        return new Rect(rectLeft, rectTop, rectRight, rectBottom);
    }

    /**
     * Rotates about the origin on a filtered copy. It returns null for a null input or any
     * Throwable, including running out of memory.
     */
    public static Bitmap rotateImg(Bitmap bitmap, float angle) {
        try {
            Matrix m = new Matrix();
            m.postRotate(angle);

            return (bitmap == null) ? null : Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        } catch (Throwable t) {
            return null;
        }

    }

    /**
     * Starts a new thread for each call, so several saves may run at once. The path is used only
     * as a file name under the resource root.
     */
    public static void saveRawBitmap(String path, Bitmap bitmap, int cameraOrientation){
        new Thread(new SaveBitmapTask(bitmap, cameraOrientation, path)).start();
    }

    /**
     * Only shrinks: if either side is already smaller than the target, the original bitmap is
     * returned unchanged.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int width, int height) {
        if (bitmap == null) {
            return null;
        }
        if (bitmap.getWidth() < width || bitmap.getHeight() < height) {
            return bitmap;
        }
        Bitmap result;
        Matrix matrix = new Matrix();
        // CENTER keeps the aspect ratio, so the result fits inside width x height rather than
        // filling it. For example, 400x200 into 100x100 gives 100x50.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, width, height),
                Matrix.ScaleToFit.CENTER);
        result = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, false);
        return result;
    }

    /**
     * Scales by factors w and h with filtering, and returns null for a null input or any
     * Throwable.
     */
    public static Bitmap scaleImg(Bitmap ab, float w, float h) {
        try {
            Matrix m = new Matrix();
            m.postScale(w, h);
            return (ab == null) ? null : Bitmap.createBitmap(ab, 0, 0, ab.getWidth(), ab.getHeight(), m, true);
        } catch (Throwable t) {
            return null;
        }

    }
}
