package com.alipay.multimedia.img.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.YuvImage;

import com.alipay.multimedia.img.ImageInfo;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Decodes pictures (from a file or encoded bytes) to a bitmap or to NV21 bytes, within the size
 * the options allow, and crops decoded pictures. Failures give a result whose isSuccess() is false.
 */
public class ImageDecoder {

    public static DecodeResult decodeBitmap(File file, DecodeOptions options) {
        if (file == null || !file.isFile()) {
            return new DecodeResult();
        }
        String path = file.getAbsolutePath();
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, options);
        return toResult(BitmapFactory.decodeFile(path, decode), options);
    }

    public static DecodeResult decodeBitmap(byte[] data, DecodeOptions options) {
        if (data == null || data.length == 0) {
            return new DecodeResult();
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inSampleSize = sampleSize(bounds.outWidth, bounds.outHeight, options);
        return toResult(BitmapFactory.decodeByteArray(data, 0, data.length, decode), options);
    }

    /**
     * Turns the bitmap by rotation degrees (0 leaves it), then keeps the region the options name.
     * The given bitmap is left as it is.
     */
    public static DecodeResult processBitmap(Bitmap bitmap, int rotation, CropOptions options) {
        DecodeResult result = new DecodeResult();
        if (bitmap == null || options == null || options.cutSize == null) {
            return result;
        }
        Bitmap source = bitmap;
        if (rotation % 360 != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            source = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        Rect rect = cropRect(source.getWidth(), source.getHeight(), options);
        if (rect.isEmpty()) {
            return result;
        }
        if (options.systemCropNew) {
            result.bitmap = Bitmap.createBitmap(source, rect.left, rect.top, rect.width(), rect.height());
        } else {
            Bitmap target = Bitmap.createBitmap(rect.width(), rect.height(),
                    source.getConfig() != null ? source.getConfig() : Bitmap.Config.ARGB_8888);
            new Canvas(target).drawBitmap(source, rect, new Rect(0, 0, rect.width(), rect.height()), new Paint(Paint.FILTER_BITMAP_FLAG));
            result.bitmap = target;
        }
        result.code = DecodeResult.CODE_SUCCESS;
        return result;
    }

    /** Keeps the region the options name of NV21 bytes of yuvInfo's size, as a bitmap. */
    public static DecodeResult processBitmap(byte[] yuvData, ImageInfo yuvInfo, CropOptions options) {
        DecodeResult result = new DecodeResult();
        if (yuvData == null || yuvInfo == null || options == null || options.cutSize == null) {
            return result;
        }
        Rect rect = cropRect(yuvInfo.width, yuvInfo.height, options);
        // NV21 keeps one chroma pair for each 2x2 block, so the region starts on even pixels.
        rect.offsetTo(rect.left & ~1, rect.top & ~1);
        if (rect.isEmpty()) {
            return result;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        YuvImage image = new YuvImage(yuvData, ImageFormat.NV21, yuvInfo.width, yuvInfo.height, null);
        if (image.compressToJpeg(rect, 100, out)) {
            byte[] jpeg = out.toByteArray();
            result.bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        }
        if (result.bitmap != null) {
            result.code = DecodeResult.CODE_SUCCESS;
        }
        return result;
    }

    /** The largest power of two that keeps the decoded picture at least as large as the mode asks. */
    private static int sampleSize(int width, int height, DecodeOptions options) {
        int sample = 1;
        if (options != null && options.mode instanceof DecodeOptions.MaxLenMode && width > 0 && height > 0) {
            int len = ((DecodeOptions.MaxLenMode) options.mode).len;
            int longer = Math.max(width, height);
            while (len > 0 && longer / (sample * 2) >= len) {
                sample *= 2;
            }
        }
        return sample;
    }

    private static DecodeResult toResult(Bitmap bitmap, DecodeOptions options) {
        DecodeResult result = new DecodeResult();
        if (bitmap == null) {
            return result;
        }
        if (options != null && options.mode instanceof DecodeOptions.MaxLenMode) {
            int len = ((DecodeOptions.MaxLenMode) options.mode).len;
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (len > 0 && longer > len) {
                float scale = (float) len / longer;
                Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
                if (scaled != bitmap) {
                    bitmap.recycle();
                }
                bitmap = scaled;
            }
        }
        if (options != null && options.resultFormat == DecodeOptions.RESULT_YUV) {
            // NV21 needs an even width and height: an odd last column or row is dropped.
            int width = bitmap.getWidth() & ~1;
            int height = bitmap.getHeight() & ~1;
            if (width == 0 || height == 0) {
                return result;
            }
            result.yuvData = toNv21(bitmap, width, height);
            result.yuvInfo = ImageInfo.getImageInfo(width, height);
            bitmap.recycle();
        } else {
            result.bitmap = bitmap;
        }
        result.code = DecodeResult.CODE_SUCCESS;
        return result;
    }

    /** BT.601 video-range NV21: the Y plane, then V and U interleaved for each 2x2 block. */
    private static byte[] toNv21(Bitmap bitmap, int width, int height) {
        int[] argb = new int[width * height];
        bitmap.getPixels(argb, 0, width, 0, 0, width, height);
        int frameSize = width * height;
        byte[] yuv = new byte[frameSize + frameSize / 2];
        int uvIndex = frameSize;
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int pixel = argb[j * width + i];
                int r = (pixel >> 16) & 0xFF;
                int g = (pixel >> 8) & 0xFF;
                int b = pixel & 0xFF;
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[j * width + i] = (byte) clamp(y);
                if ((j & 1) == 0 && (i & 1) == 0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uvIndex++] = (byte) clamp(v);
                    yuv[uvIndex++] = (byte) clamp(u);
                }
            }
        }
        return yuv;
    }

    private static int clamp(int value) {
        return value < 0 ? 0 : (value > 255 ? 255 : value);
    }

    /** The cut region inside a width x height picture: cutSize at startPoint, or centred. */
    private static Rect cropRect(int width, int height, CropOptions options) {
        int w = Math.min(options.cutSize.width, width);
        int h = Math.min(options.cutSize.height, height);
        int x;
        int y;
        if (options.cropMode == CropOptions.CROP_MODE_SPECIFIC && options.startPoint != null) {
            x = Math.max(0, Math.min(options.startPoint.x, width - w));
            y = Math.max(0, Math.min(options.startPoint.y, height - h));
        } else {
            x = (width - w) / 2;
            y = (height - h) / 2;
        }
        return w > 0 && h > 0 ? new Rect(x, y, x + w, y + h) : new Rect();
    }
}
