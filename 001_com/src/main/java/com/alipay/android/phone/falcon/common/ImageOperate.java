/*
 * Prepares camera frames and album photos as bitmaps and JPEG bytes. Raw YUV frame bytes are
 * converted to ARGB pixels with fixed-point arithmetic and wrapped in a Bitmap. saveSourceImage
 * JPEG-encodes a bitmap and keeps shrinking it until the output is below 768000 bytes. computeRect
 * maps a screen rectangle onto picture coordinates. The album path runs decodeFile,
 * rotaingImageView, reszieBitmap and then Bitmap2Bytes. reszieBitmap stores the last scaled size
 * in static fields that getAlbumWidth and getAlbumHeight return, and saveSourceImage writes the
 * JPEG settings into static fields of UtilApp.
 */
package com.alipay.android.phone.falcon.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.Base64;

import com.alipay.android.phone.falcon.idcard.util.falconLog;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * 图片旋转，裁剪，缩放等操作
 */
public class ImageOperate {
    /**
     * Expects NV21 layout: w*h luma bytes, then one row of interleaved V,U pairs for every two
     * image rows, so data must hold at least w*h*3/2 bytes when h is even. Each 2x2 pixel block
     * shares one chroma pair. Any OutOfMemoryError returns null instead of propagating.
     */
    public static Bitmap IntCalrawByteArray2RGBABitmap2(byte[] data, int w, int h) {
        Bitmap bitmap = null;
        try {
            int[] colors = new int[w * h];
            int Y;
            int Cr = 0, Cb = 0;
            int pixels[] = colors;
            int pixels_offset;
            int someOffset = h * w;
            for (int j = 0; j < h; j++) {
                pixels_offset = j * w;
                int U, V;
                U = 0;
                V = 0;
                for (int i = 0; i < w; i++) {
                    Y = data[pixels_offset + i] & 0xff;
                    // The chroma row is j>>1 and the column is rounded down to even, with U at odd
                    // and V at even offsets. For example w=640, j=3, i=5 reads U at 640*h+640+5
                    // and V at 640*h+640+4.
                    U = someOffset + ((j >> 1) * w) + (i & ~1) + 1;
                    V = someOffset + ((j >> 1) * w) + (i & ~1) + 0;
                    Cb = data[U] & 0xff;
                    Cr = data[V] & 0xff;
                    int R, G, B;
                    // Raising Y to the video-range floor of 16 keeps Y-16 non-negative, so black
                    // never turns negative before the colour terms are added.
                    Y = Y < 16 ? 16 : Y;
                    // These are BT.601 coefficients scaled by 1024 (1192≈1.164*1024,
                    // 1634≈1.596*1024), and >>10 divides them back. For Y=235 and Cb=Cr=128, each
                    // channel is 1192*219>>10 = 254.
                    R = (1192 * (Y - 16) >> 10) + (1634 * (Cr - 128) >> 10);
                    G = (1192 * (Y - 16) >> 10) - (833 * (Cr - 128) >> 10) - (400 * (Cb - 128) >> 10);
                    B = (1192 * (Y - 16) >> 10) + (2066 * (Cb - 128) >> 10);
                    // Saturated chroma can push a channel outside 0..255, so each channel is
                    // clamped before packing to stop it spilling into the neighbouring byte.
                    R = R < 0 ? 0 : (R > 255 ? 255 : R);
                    G = G < 0 ? 0 : (G > 255 ? 255 : G);
                    B = B < 0 ? 0 : (B > 255 ? 255 : B);
                    // The value named R goes into bits 16-23 and B into bits 0-7, with opaque
                    // alpha.
                    pixels[pixels_offset + i] = 0xff000000 + (R << 16) + (G << 8) + B;
                }
            }
            try {
                // RGB_565 stores 16 bits per pixel, so the low bits of each channel from the
                // packed ints are dropped. Failing to allocate the bitmap returns null.
                bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
                bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            } catch (OutOfMemoryError e) {
                return null;
            }
        } catch (OutOfMemoryError e) {
            return null;
        }
        return bitmap;
    }

    /**
     * 将bitmap转为byte数组
     */
    public static byte[] Bitmap2Bytes(Bitmap bitmap) {
        // Encodes at fixed quality 80 into a fresh stream on each call, so the returned array is
        // one complete JPEG.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // 将位图信息压缩到baos中,其中quality的值，原则上说越大约好。如果太低，会导致生成的位图在解压后过于模糊不清
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        return baos.toByteArray();
    }

    /**
     * Same NV21 conversion as the method above, but kept at full 8 bits per channel in ARGB_8888.
     * There is no OutOfMemoryError handling, so allocation failures reach the caller.
     */
    public static Bitmap IntCalrawByteArray2RGBABitmaprgba(byte[] data, int w, int h) {
        int Y;
        int Cr = 0, Cb = 0;

        int[] colors = new int[w * h];
        int pixels[] = colors;
        int pixels_offset;
        int someOffset = h * w;

        for (int j = 0; j < h; j++) {
            pixels_offset = j * w;
            int U, V;
            U = 0;
            V = 0;
            for (int i = 0; i < w; i++) {
                Y = data[pixels_offset + i] & 0xff;
                U = someOffset + ((j >> 1) * w) + (i & ~1) + 1;
                V = someOffset + ((j >> 1) * w) + (i & ~1) + 0;
                Cb = data[U] & 0xff;
                Cr = data[V] & 0xff;
                int R, G, B;
                Y = Y < 16 ? 16 : Y;
                R = (1192 * (Y - 16) >> 10) + (1634 * (Cr - 128) >> 10);
                G = (1192 * (Y - 16) >> 10) - (833 * (Cr - 128) >> 10) - (400 * (Cb - 128) >> 10);
                B = (1192 * (Y - 16) >> 10) + (2066 * (Cb - 128) >> 10);
                R = R < 0 ? 0 : (R > 255 ? 255 : R);
                G = G < 0 ? 0 : (G > 255 ? 255 : G);
                B = B < 0 ? 0 : (B > 255 ? 255 : B);
                pixels[pixels_offset + i] = 0xff000000 + (R << 16) + (G << 8) + B;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);

        return bitmap;
    }

    /**
     * 保存原图
     */
    public static ByteArrayOutputStream saveSourceImage(Bitmap bitmap) {

        ByteArrayOutputStream new_bt = null;
        // Writes the shared UtilApp.quantity, so after this call any other reader of that field
        // sees 80.
        UtilApp.quantity = 80;
        try {
            ByteArrayOutputStream outputStream = null;
            try {
                UtilApp.resize_quantity = 60;
                Bitmap resultBitmap = null;

                outputStream = new ByteArrayOutputStream();
                falconLog.i("IdCardPhotoSaveImage Size " + bitmap.getWidth() + "  "
                        + bitmap.getHeight());
                falconLog.i("IdCardPhotoSaveImage Args " + UtilApp.quantity + "  768000  "
                        + UtilApp.resize_quantity);
                bitmap.compress(Bitmap.CompressFormat.JPEG, UtilApp.quantity,
                        outputStream);
                // close on a ByteArrayOutputStream has no effect but is declared to throw
                // IOException, so the outer catch is needed for compilation.
                outputStream.close();

                resultBitmap = bitmap;
                new_bt = outputStream;

                /**
                 *压缩证件照流
                 */
                while (new_bt.size() >= 600 * 1280) {

                    falconLog.i("缩减证件照片流" + new_bt.size());
                    int newWidth = (int) (resultBitmap.getWidth() * 0.8f);
                    int newHeight = (int) (resultBitmap.getHeight() * 0.8f);

                    // Output of 1536000 bytes or more halves both sides, a quarter of the area;
                    // otherwise each side keeps 80%. For example, 2000000/768000 = 2 halves, and
                    // 1000000/768000 = 1 takes the 0.8 step.
                    if ((new_bt.size() / (600 * 1280)) >= 2) {
                        newWidth = (int) (resultBitmap.getWidth() * 0.5f);
                        newHeight = (int) (resultBitmap.getHeight() * 0.5f);
                    }

                    Bitmap resizeBitmap = Bitmap.createScaledBitmap(resultBitmap,
                            newWidth, newHeight, false);
                    // On the first pass resultBitmap is the caller's bitmap, so it is recycled
                    // once a scaled copy exists; callers must not use their bitmap afterwards if
                    // shrinking happened. Later passes recycle only intermediate copies.
                    if (resultBitmap != resizeBitmap && !resultBitmap.isRecycled()) {
                        resultBitmap.recycle();
                    }

                    resultBitmap = resizeBitmap;

                    falconLog.i("IdCardPhotoSaveImage With Resize "
                            + resultBitmap.getWidth() + "  "
                            + resultBitmap.getHeight());

                    outputStream = new ByteArrayOutputStream();

                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, UtilApp.quantity,
                            outputStream);
                    outputStream.close();

                    new_bt = outputStream;

                }

                falconLog.i("输出证件照片流的尺寸：" + new_bt.size());

            } catch (Exception e) {
                falconLog.i("saveSourceImage catch");
                if (outputStream != null) {
                    outputStream.close();
                }
                return null;
            } catch (Error e) {
                if (outputStream != null) {
                    outputStream.close();
                }
                throw e;
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }

        return new_bt;
    }


    public static ByteArrayOutputStream saveSourceImage(Bitmap bitmap, int quantity) {

        ByteArrayOutputStream new_bt = null;
        // The caller's quality goes into the shared field and is used by the first encode and by
        // every re-encode in the shrink loop. The 768000-byte limit, the shrink steps and the
        // recycling of the caller's bitmap match the overload above.
        UtilApp.quantity = quantity;
        try {
            ByteArrayOutputStream outputStream = null;
            try {
                UtilApp.resize_quantity = 60;
                Bitmap resultBitmap = null;

                outputStream = new ByteArrayOutputStream();
                falconLog.i("IdCardPhotoSaveImage Size " + bitmap.getWidth() + "  "
                        + bitmap.getHeight());
                falconLog.i("IdCardPhotoSaveImage Args " + UtilApp.quantity + "  768000  "
                        + UtilApp.resize_quantity);
                bitmap.compress(Bitmap.CompressFormat.JPEG, UtilApp.quantity,
                        outputStream);
                outputStream.close();

                resultBitmap = bitmap;
                new_bt = outputStream;

                /**
                 *压缩证件照流
                 */
                while (new_bt.size() >= 600 * 1280) {

                    falconLog.i("缩减证件照片流" + new_bt.size());
                    int newWidth = (int) (resultBitmap.getWidth() * 0.8f);
                    int newHeight = (int) (resultBitmap.getHeight() * 0.8f);

                    // At quantity 50, for example, the first encode is smaller, so the 768000-byte
                    // limit may already be met with no scaling.
                    if ((new_bt.size() / (600 * 1280)) >= 2) {
                        newWidth = (int) (resultBitmap.getWidth() * 0.5f);
                        newHeight = (int) (resultBitmap.getHeight() * 0.5f);
                    }

                    Bitmap resizeBitmap = Bitmap.createScaledBitmap(resultBitmap,
                            newWidth, newHeight, false);
                    if (resultBitmap != resizeBitmap && !resultBitmap.isRecycled()) {
                        resultBitmap.recycle();
                    }

                    resultBitmap = resizeBitmap;

                    falconLog.i("IdCardPhotoSaveImage With Resize "
                            + resultBitmap.getWidth() + "  "
                            + resultBitmap.getHeight());

                    outputStream = new ByteArrayOutputStream();

                    resultBitmap.compress(Bitmap.CompressFormat.JPEG, UtilApp.quantity,
                            outputStream);
                    outputStream.close();

                    new_bt = outputStream;

                }

                falconLog.i("输出证件照片流的尺寸：" + new_bt.size());

            } catch (Exception e) {
                falconLog.i("saveSourceImage catch");
                if (outputStream != null) {
                    outputStream.close();
                }
                return null;
            } catch (Error e) {
                if (outputStream != null) {
                    outputStream.close();
                }
                throw e;
            }
        } catch (IOException e) {
            throw sneakyThrow(e);
        }

        return new_bt;
    }

    /**
     * Set only by reszieBitmap. They stay 0 until its first call and afterwards hold the size of
     * the latest result, whoever called it.
     */
    static int albumWidth = 0;
    static int albumHeight = 0;

    public static int getAlbumWidth() {
        return albumWidth;
    }

    public static int getAlbumHeight() {
        return albumHeight;
    }

    /**
     * Writes left, top, right and bottom in picture pixels into retrect[0..3], so retrect needs at
     * least four slots. Each edge is first scaled by its own axis ratio, picture size over screen
     * size.
     */
    public static void computeRect(int[] retrect, int left, int right, int top, int bottom, int w,
                                   int h, int picWidth, int picHeight) {
        falconLog.i("screenresolution:" + w + " " + h);
        falconLog.i("picSize:" + picWidth + " " + picHeight);
        // Multiplying by 1.0 makes the division double, so the ratios keep their fractions instead
        // of truncating to 0 or 1.
        float screenRatio = (float) (w * 1.0 / h);
        float picRatio = (float) (picWidth * 1.0 / picHeight);
        falconLog.i("screenratio:" + screenRatio + "picRatio:" + picRatio);
        float diff = picRatio - screenRatio;

        retrect[0] = (int) ((float) left / w * picWidth);
        retrect[1] = (int) ((float) top / h * picHeight);
        retrect[2] = (int) ((float) right / w * picWidth);
        retrect[3] = (int) ((float) bottom / h * picHeight);

        // Ratios within 0.05 of each other keep the plain scaled rectangle. Otherwise the two
        // opposite edges on the axis with extra picture space each move inward by half that
        // excess.
        if (!(diff > -0.05 && diff < 0.05)) {
            falconLog.i("screenRatio diff with picRatio");
            if (screenRatio > picRatio) {
                // Worked example, screen 2000x1000 (ratio 2.0) and picture 1000x1000:
                // newRatioHeight = 1000*1000/2000 = 500 and tmp = 250, so top rises by 250 and
                // bottom falls by 250.
                int newRatioHeight = picWidth * h / w;
                int tmp = (picHeight - newRatioHeight) / 2;
                retrect[1] += tmp;
                retrect[3] -= tmp;
                double newRatio = picWidth * 1.0 / newRatioHeight;
                falconLog.i("newRatio:" + newRatio);
            } else {
                // Worked example, screen 1000x2000 (0.5) and picture 1000x1500 (0.667):
                // newRatioWidth = 750 and tmp = 125, so scaled edges 200 and 800 become 325 and
                // 675.
                int newRatioWidth = picHeight * w / h;
                int tmp = (picWidth - newRatioWidth) / 2;
                retrect[0] += tmp;
                retrect[2] -= tmp;
                double newRatio = newRatioWidth * 1.0 / picHeight;
                falconLog.i("newRatio:" + newRatio);
            }
        }
        falconLog.i("rect x,y:" + retrect[0] + " " + retrect[1] + " " + retrect[2] + " " + retrect[3]);

    }

    /****
     * @param imagePath 本地图片路径
     * @return 旋转并缩放后图片的base64
     */
    public static String genBase64Img(String imagePath) {
        // decodeFile gives null for a missing or undecodable file. The null passes through the
        // rotate and resize steps, and the method then returns an empty string.
        Bitmap bitmap = BitmapFactory
                .decodeFile(imagePath);
        bitmap = rotaingImageView(imagePath, bitmap);
        // The longer side becomes exactly 1024, which enlarges small photos as well as shrinking
        // large ones. The size is also recorded for getAlbumWidth and getAlbumHeight.
        bitmap = reszieBitmap(bitmap, 1024);
        if (bitmap != null) {
            byte[] sourceImg = Bitmap2Bytes(bitmap);
            if (sourceImg != null) {
                return Base64.encodeToString(sourceImg, Base64.NO_WRAP);
            }
        }

        return "";
    }

    public static byte[] genImgByte(String imagePath) {
        // Same decode, rotate, resize and JPEG pipeline as genBase64Img, but it returns the raw
        // JPEG bytes and null where that method returns an empty string.
        Bitmap bitmap = BitmapFactory
                .decodeFile(imagePath);
        bitmap = rotaingImageView(imagePath, bitmap);
        bitmap = reszieBitmap(bitmap, 1024);
        if (bitmap != null) {
            byte[] sourceImg = Bitmap2Bytes(bitmap);
            if (sourceImg != null) {
                return sourceImg;
            }
        }

        return null;
    }


    /** * 按图片EXIF方向旋转图片 * * @param path * @param bitmap * @return Bitmap */
    public static Bitmap rotaingImageView(String path, Bitmap bitmap) {
        /** * create a ExifInterface with the file path. */
        ExifInterface exif = null;
        // If the file's EXIF cannot be read, the orientation stays normal and the bitmap is
        // redrawn unrotated.
        int orientation = ExifInterface.ORIENTATION_NORMAL;
        try {
            exif = new ExifInterface(path);
            // Read corresponding properties from the object.
            // get image rotate
            orientation = exif
                    .getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            LoggerFactory.getTraceLogger().error("falcon", e);
        }
        int rotationAngle = 0;
        // Only the three pure rotation tags set an angle. Mirrored and other orientation values
        // fall to default and are treated as 0 degrees.
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotationAngle = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotationAngle = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotationAngle = 270;
                break;
            default:
                break;
        }

        // The null check follows the EXIF read, so a null bitmap still costs one file read before
        // returning null.
        if (bitmap == null)
            return null;
        // 根据旋转角度，生成旋转矩阵
        Matrix matrix = new Matrix();
        matrix.postRotate(rotationAngle); // 旋转angle度
        // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        Bitmap rotateBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return rotateBmp;

    }

    public static Bitmap rotateBmp(Bitmap bitmap, int degree) {
        // Accepts any angle, including ones that are not multiples of 90, which enlarge the
        // bounds. bitmap must be non-null, since getWidth is called on it.
        Matrix matrix = new Matrix();
        matrix.reset();
        // 旋转degree度
        matrix.postRotate(degree);
        // 将原始图片按照旋转矩阵进行旋转，并得到新的图片
        Bitmap rotateBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
        return rotateBmp;
    }

    public static Bitmap reszieBitmap(Bitmap bitmap, int tempMax) {
        if (bitmap == null)
            return null;
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        // 最大宽高
        int max = Math.max(width, height);
        // For example, 4000x3000 with tempMax 1024 gives scale 0.256 and 1024x768, and 800x600
        // gives 1.28 and 1024x768 as well. The float division keeps the fraction.
        float scale = (float) tempMax / max;
        // 根据缩放比率生成缩放矩阵
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // 根据缩放矩阵生成新的图片
        Bitmap newbmp = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        // These static fields are overwritten on every call, so they describe only the most recent
        // resize.
        albumWidth = newbmp.getWidth();
        albumHeight = newbmp.getHeight();
        return newbmp;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the cast is unchecked and the
        // original IOException propagates unwrapped. The method never returns normally; its return
        // type only lets callers write throw.
        throw (T) thrown;
    }
}
