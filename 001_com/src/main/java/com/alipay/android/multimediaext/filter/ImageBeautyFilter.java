/*
 * Beautifies one image file and writes the result as a PNG file. beautyImage prepares the output
 * file, reads only the image bounds, and rejects sizes above the shared texture limit. It then
 * decodes a downsampled bitmap turned upright by EXIF, passes it to PhotoBeautify and saves the
 * output. One BitmapFactory.Options object carries the bounds from the first pass into the size
 * check, the result record and the full decode. Each failure throws BeautyRuntimeException with a
 * negative code: -1 size, -2 input, -3 output file, -4 out of memory, -6 beautify, -7 write, -8
 * decode.
 */
package com.alipay.android.multimediaext.filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;

import com.alipay.android.multimediaext.AppUtils;
import com.alipay.android.multimediaext.filter.exception.BeautyRuntimeException;
import com.alipay.android.phone.falcon.falconlooks.PhotoBeautify;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.atomic.AtomicInteger;

public class ImageBeautyFilter {
    private static final String TAG = "ImageBeautyFilter";

    private static final int ORIENTATION_0 = 0;
    private static final int ORIENTATION_90 = 90;
    private static final int ORIENTATION_180 = 180;
    private static final int ORIENTATION_270 = 270;

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //                  interface
    ///////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 针对单张图片进行美颜操作
     *
     * @param input
     *            需要美颜的文件
     * @param output
     *            如果不为null，输出文件是该文件；否则系统会创建一个tmp文件
     * @param options
     *            美颜参数
     */
    public APFilterResult beautyImage(File input, File output, APBeautyOptions options) {
        long beginTime = System.currentTimeMillis();

        // If the temp file cannot be created, output stays null and checkArgs rejects it with
        // IllegalArgumentException.
        if (null == output) {
            try {
                output = File.createTempFile("mm_beauty_filter_", ".png");
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().debug(TAG, "create outputFile failed");
            }
        }
        // Must run before decoding: it checks the input and leaves an empty, newly created output
        // file.
        checkArgs(input, output);

        if (null == options) {
            options = new APBeautyOptions();
        }

        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        // decodeBitmap later reuses the same object for the real decode.
        final BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(input.getAbsolutePath(), opts);

        checkSupportSize(opts, options);

        APFilterResult result = new APFilterResult();
        fillParams(result, input, output, options, opts);

        // Width and height come from the beautified bitmap, so they can differ from
        // originalWidth/originalHeight. For example, a 4000x3000 source decoded with sample size 4
        // gives 1000x750 before any rotation.
        processBeauty(result, input, output, options, opts);

        // The measured time covers validation, decoding, beautifying and the PNG write.
        fillCostTime(result, beginTime);

        LoggerFactory.getTraceLogger().debug(TAG, "beautyImage result: " + result);

        return result;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //                  private methods
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private void processBeauty(APFilterResult result, File input, File output,
            APBeautyOptions options, BitmapFactory.Options o) {
        final Bitmap inputBitmap = decodeBitmap(input, options, o);

        // The holder's success flag is set only after beautifying. saveResponse clears it if
        // closing the stream fails.
        ResponseHolder<Bitmap> holder = new ResponseHolder<>();
        PhotoBeautify beautifier = new PhotoBeautify();
        Bitmap outputBitmap = beautifier.getBeautifiedPhoto(inputBitmap);
        if (null == outputBitmap) {
            LoggerFactory.getTraceLogger().debug(TAG,
                    "processBeauty beauty process error: " + input);
            // A null result from the beautifier is reported as code -6 before anything is written
            // to the output file.
            throw new BeautyRuntimeException(-6);
        }
        holder.success = true;
        holder.response = outputBitmap;

        result.width = outputBitmap.getWidth();
        result.height = outputBitmap.getHeight();

        saveResponse(output, holder);
    }

    private void fillParams(APFilterResult result, File input, File output, APBeautyOptions options,
            BitmapFactory.Options opts) {
        result.inputFile = input;
        result.outputFile = output;
        result.options = options;

        // These are the raw bounds from the first pass, taken before sampling and before EXIF
        // rotation.
        result.originalWidth = opts.outWidth;
        result.originalHeight = opts.outHeight;
    }

    private void fillCostTime(APFilterResult result, long beginTime) {
        result.costTime = System.currentTimeMillis() - beginTime;
    }

    private void saveResponse(File output, ResponseHolder<Bitmap> holder) {
        BufferedOutputStream os = null;
        try {
            os = new BufferedOutputStream(new FileOutputStream(output));
            // PNG is lossless, so the quality value 100 does not affect the output.
            holder.response.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG,
                    "saveResponse error: " + output + ", exp: " + e);
            throw new BeautyRuntimeException(-7);
        } finally {
        	// A close failure clears holder.success and is thrown as a write failure.
        	if(os != null) {
	            try {
	                os.close();
	            } catch (Exception e) {
	                holder.success = false;
	                LoggerFactory.getTraceLogger().debug(TAG,
	                        "saveResponse close error: " + output + ", exp: " + e);
	                // If the compress step already threw -7, this throw from finally replaces that
	                // exception.
	                throw new BeautyRuntimeException(-7);
	            }
        	}
        }
    }

    private Bitmap decodeBitmap(File input, APBeautyOptions options, BitmapFactory.Options o) {
        // Uses the same limit that checkSupportSize accepted, so the decode target never exceeds
        // the texture limit.
        int maxSize = getMaxSize(o, options);
        int sampleSize = computeSampleSize(maxSize, o);

        // The bounds-only flag must be cleared, or decodeFile would again return only sizes and no
        // bitmap.
        o.inJustDecodeBounds = false;
        o.inDither = true;
        o.inSampleSize = sampleSize;

        try {
            Bitmap b = BitmapFactory.decodeFile(input.getAbsolutePath(), o);
            return fixBitmapOrientation(b, input);
        } catch (OutOfMemoryError error) {
            LoggerFactory.getTraceLogger().debug(TAG, "decodeBitmap oom: " + input);
            throw new BeautyRuntimeException(-4);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger()
                    .debug(TAG, "decodeBitmap error: " + input + ", exp: " + e);
            throw new BeautyRuntimeException(-8);
        }
    }

    private Bitmap fixBitmapOrientation(Bitmap input, File file) {
        if (null == input || null == file) {
            return input;
        }

        Bitmap output = null;
        int degree = getBitmapOrientation(file);

        LoggerFactory.getTraceLogger().debug(TAG,
                "fixBitmapOrientation input: " + file + ", orientation: " + degree);

        // Only rotations by 90, 180 and 270 are applied. Any other value, including the one
        // returned after an EXIF read failure, leaves the bitmap as it is.
        switch (degree) {
            case ORIENTATION_90:
            case ORIENTATION_180:
            case ORIENTATION_270:
                output = rotateBitmap(degree, input);
                // The rotated copy replaces the decoded source, so the source's pixel memory is
                // freed here.
                input.recycle();
                break;
            default:
                output = input;
                break;
        }

        return output;
    }

    private int getBitmapOrientation(File file) {
        try {
            ExifInterface exif = new ExifInterface(file.getAbsolutePath());
            int orientation = exif
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Flip and transpose EXIF values are not matched and fall through to 0, meaning no
            // rotation.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return ORIENTATION_90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return ORIENTATION_180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return ORIENTATION_270;
            }
        } catch (IOException e) {
            // This returns ORIENTATION_NORMAL (1), not a degree value. It does not match any
            // rotation case, so the caller does not rotate.
            return ExifInterface.ORIENTATION_NORMAL;
        }
        /*
         * 没有检测出结果的时候，认为图片是没有被旋转过的
         */
        return ORIENTATION_0;
    }

    private void checkArgs(File input, File output) {
        if (null == input || null == output) {
            throw new IllegalArgumentException("input or output is null");
        }
        // An input that is missing, is a directory, or has zero length fails with code -2.
        if (!input.exists() || !input.isFile() || input.length() <= 0) {
            LoggerFactory.getTraceLogger().debug(TAG, "checkArgs input: " + input +
                    ", file?: " + input.isFile() + ", length: " + input.length());
            throw new BeautyRuntimeException(-2);
        }
        try {
            // Any existing output is deleted and recreated, so a stale file is never left as the
            // result.
            if (output.exists()) {
                if(!output.delete()){
                    LoggerFactory.getTraceLogger()
                            .debug(TAG, "checkArgs ERR_CODE_OUTPUT_FILE_CREATE_FAIL");
                    throw new BeautyRuntimeException(-3);
                }
            }
            if(!output.createNewFile()){
                LoggerFactory.getTraceLogger().debug(TAG, "checkArgs ERR_CODE_OUTPUT_FILE_CREATE_FAIL");
                throw new BeautyRuntimeException(-3);
            }
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().debug(TAG, "checkArgs 22 ERR_CODE_OUTPUT_FILE_CREATE_FAIL");
            throw new BeautyRuntimeException(-3);
        }
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    //                  support max size
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private static AtomicInteger maxSupportSize;

    /**
     * Rejects a request before pixels are decoded. For example, SCALE_TYPE_NONE on a 4000x3000
     * image asks for 4000, which exceeds 2048 and throws -1.
     */
    private void checkSupportSize(BitmapFactory.Options o, APBeautyOptions options) {
        int maxSupportSize = getMaxSupportSize();
        int maxSize = getMaxSize(o, options);

        if (maxSize > maxSupportSize) {
            throw new BeautyRuntimeException(-1);
        }
    }

    private int getMaxSize(BitmapFactory.Options o, APBeautyOptions options) {
        int sourceMax = Math.max(o.outWidth, o.outHeight);

        final int maxSize;
        // SCALE_TYPE_LIMIT_CEIL doubles outMaxSide, so it passes the 2048 check only when
        // outMaxSide is 1024 or less. Unknown types fall back to outMaxSide alone.
        switch (options.scaleType) {
            case APBeautyOptions.SCALE_TYPE_NONE:// 不管options里面的限制，让原图解码
                maxSize = sourceMax;
                break;
            case APBeautyOptions.SCALE_TYPE_LIMIT_CEIL:
                maxSize = 2 * options.outMaxSide;
                break;
            case APBeautyOptions.SCALE_TYPE_LIMIT_FLOOR:
            default:
                maxSize = options.outMaxSide;
                break;
        }

        LoggerFactory.getTraceLogger().debug(TAG,
                "getMaxSize o: " + o + ", options: " + options + ", maxSize: " + maxSize);
        return maxSize;
    }

    private int getMaxSupportSize() {
        // The limit is created lazily under the class lock and shared by all instances.
        synchronized (ImageBeautyFilter.class) {
            if (null == maxSupportSize) {
                maxSupportSize = new AtomicInteger(AppUtils.getMaxTextureSize());
            }
        }
        return maxSupportSize.get();
    }

    /**
     * Doubles the sample size until the longest side divided by it fits maxSide. For example, 4000
     * with maxSide 1280 gives 2 (2000, too big), then 4 (1000), so the result is 4.
     */
    private int computeSampleSize(int maxSide, BitmapFactory.Options o) {
        int originalMax = Math.max(o.outWidth, o.outHeight);

        int sampleSize = 1;
        // When the image already fits, the sample size stays 1 and the image is decoded at full
        // size.
        if (originalMax > maxSide) {
            do {
                sampleSize <<= 1;
            } while ((originalMax / sampleSize) > maxSide);
        }

        LoggerFactory.getTraceLogger().debug(TAG,
                "computeSampleSize maxSide: " + maxSide + ", sampleSize: " + sampleSize);
        return sampleSize;
    }

    private static Bitmap rotateBitmap(final int orientation, Bitmap input) {
        final Matrix matrix = new Matrix();
        // Rotation about the origin is enough here because createBitmap re-bounds the transformed
        // result to a new bitmap size.
        matrix.postRotate(orientation);
        final Bitmap output = Bitmap
                .createBitmap(input, 0, 0, input.getWidth(), input.getHeight(), matrix, true);
        return output;
    }

    /**
     * Holds caller-tunable decode limits. A null options argument is replaced with these defaults.
     */
    public static class APBeautyOptions {
        public static final int SCALE_TYPE_NONE = 0;// 不缩放
        public static final int SCALE_TYPE_LIMIT_CEIL = 2;// 大图的时候生效，缩放图片。本地解码2*outMaxSize
        public static final int SCALE_TYPE_LIMIT_FLOOR = 1;// 本地解码outMaxSize

        public static final int DEFAULT_OUT_MAX_SIDE = 1280;// 默认宽或高最大的宽度
        public static final int DEFAULT_BEAUTY_PROGRESS = 100;// 默认美颜进度

        /**
         * This is the largest side, in pixels, that the decode aims for. SCALE_TYPE_LIMIT_CEIL
         * doubles it.
         */
        public int  outMaxSide = DEFAULT_OUT_MAX_SIDE;// 最大宽度

        public int  scaleType  = SCALE_TYPE_LIMIT_FLOOR;// 缩放类型；默认按outMaxSide解码

        public int  beautyProgress      = DEFAULT_BEAUTY_PROGRESS;// 美颜进度

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("APBeautyOptions{");
            sb.append("outMaxSide=").append(outMaxSide);
            sb.append(", scaleType=").append(scaleType);
            sb.append(", beautyProgress=").append(beautyProgress);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Collects the record that beautyImage returns. Fields are filled in stages: inputs and
     * original bounds first, then output size, then elapsed time.
     */
    public static class APFilterResult {

        public File         inputFile;
        public File         outputFile;
        public APBeautyOptions options;
        public int          width;
        public int          height;

        public int          originalWidth;
        public int          originalHeight;
        /**
         * Elapsed wall-clock milliseconds, measured with System.currentTimeMillis.
         */
        public long         costTime;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append("APFilterResult{");
            sb.append("inputFile=").append(inputFile);
            sb.append(", outputFile=").append(outputFile);
            sb.append(", options=").append(options);
            sb.append(", width=").append(width);
            sb.append(", height=").append(height);
            sb.append(", originalWidth=").append(originalWidth);
            sb.append(", originalHeight=").append(originalHeight);
            sb.append(", costTime=").append(costTime);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * A non-static inner class, so each holder is tied to the ImageBeautyFilter instance that
     * created it.
     */
    class ResponseHolder<T> {
        public boolean        success;
        public T              response;

        ResponseHolder() {
            success = false;
        }
    }
}
