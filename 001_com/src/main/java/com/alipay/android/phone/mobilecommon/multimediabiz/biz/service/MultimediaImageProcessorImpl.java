package com.alipay.android.phone.mobilecommon.multimediabiz.biz.service;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageProcessor;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APDecodeOptions;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.decode.APDecodeResult;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode.APEncodeOptions;
import com.alipay.android.phone.mobilecommon.multimedia.api.data.image.processor.encode.APEncodeResult;
import com.alipay.multimedia.img.decode.DecodeOptions;
import com.alipay.multimedia.img.decode.DecodeResult;
import com.alipay.multimedia.img.decode.ImageDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Arrays;

/**
 * Multimedia image processor: decodes through the multimedia ImageDecoder and compresses to JPEG.
 * Failures give a result whose code is CODE_FAIL.
 */
public class MultimediaImageProcessorImpl extends MultimediaImageProcessor {
    public static final int CODE_FAIL = 1;

    /** The smart compression's engine is not here: every level gives the fixed JPEG quality, 80. */
    private static final int FIXED_QUALITY = 80;

    @Override
    public APEncodeResult compress(Bitmap bitmap, APEncodeOptions options) {
        APEncodeResult result = new APEncodeResult();
        result.code = CODE_FAIL;
        if (bitmap == null || bitmap.isRecycled()) {
            return result;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        if (bitmap.compress(Bitmap.CompressFormat.JPEG, FIXED_QUALITY, out)) {
            result.encodeData = out.toByteArray();
            result.code = APEncodeResult.CODE_SUCCESS;
        }
        return result;
    }

    @Override
    public APDecodeResult decodeBitmap(File file, APDecodeOptions options) {
        DecodeOptions decodeOptions = new DecodeOptions();
        if (options != null && options.mode instanceof APDecodeOptions.MaxLenMode) {
            decodeOptions.mode = new DecodeOptions.MaxLenMode(((APDecodeOptions.MaxLenMode) options.mode).len);
        }
        DecodeResult decoded = ImageDecoder.decodeBitmap(file, decodeOptions);
        APDecodeResult result = new APDecodeResult();
        result.code = decoded.isSuccess() ? APDecodeResult.CODE_SUCCESS : CODE_FAIL;
        result.bitmap = decoded.bitmap;
        if (result.bitmap != null && options != null && options.mode instanceof APDecodeOptions.MinLenMode) {
            int len = ((APDecodeOptions.MinLenMode) options.mode).len;
            int shorter = Math.min(result.bitmap.getWidth(), result.bitmap.getHeight());
            if (len > 0 && shorter > len) {
                float scale = (float) len / shorter;
                result.bitmap = Bitmap.createScaledBitmap(result.bitmap, Math.max(1, Math.round(result.bitmap.getWidth() * scale)),
                        Math.max(1, Math.round(result.bitmap.getHeight() * scale)), true);
            }
        }
        return result;
    }

    /**
     * Each pixel takes the mean colour of the most frequent brightness level around it (radius 2,
     * 20 levels), which flattens the picture into strokes.
     */
    @Override
    public Bitmap pictureOilFilter(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int radius = 2;
        int levels = 20;
        int[] src = new int[width * height];
        int[] dst = new int[width * height];
        bitmap.getPixels(src, 0, width, 0, 0, width, height);
        int[] count = new int[levels];
        int[] sumR = new int[levels];
        int[] sumG = new int[levels];
        int[] sumB = new int[levels];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                Arrays.fill(count, 0);
                Arrays.fill(sumR, 0);
                Arrays.fill(sumG, 0);
                Arrays.fill(sumB, 0);
                int best = 0;
                for (int dy = -radius; dy <= radius; dy++) {
                    int yy = Math.min(height - 1, Math.max(0, y + dy));
                    for (int dx = -radius; dx <= radius; dx++) {
                        int p = src[yy * width + Math.min(width - 1, Math.max(0, x + dx))];
                        int r = (p >> 16) & 0xFF;
                        int g = (p >> 8) & 0xFF;
                        int b = p & 0xFF;
                        int level = ((r + g + b) / 3) * (levels - 1) / 255;
                        count[level]++;
                        sumR[level] += r;
                        sumG[level] += g;
                        sumB[level] += b;
                        if (count[level] > count[best]) {
                            best = level;
                        }
                    }
                }
                int n = count[best];
                dst[y * width + x] = (src[y * width + x] & 0xFF000000) | ((sumR[best] / n) << 16) | ((sumG[best] / n) << 8) | (sumB[best] / n);
            }
        }
        return Bitmap.createBitmap(dst, width, height, Bitmap.Config.ARGB_8888);
    }

    /**
     * The platform decoder reads a gif's first frame only, which is given whatever the index.
     */
    @Override
    public Bitmap extractGifFrame(String path, int index) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    @Override
    protected void onCreate(Bundle bundle) {
    }

    @Override
    protected void onDestroy(Bundle bundle) {
    }
}
