/*
 * Turns NV21 camera frames into Bitmaps with fixed-point YUV-to-RGB math, maps a rectangle from
 * screen coordinates into picture coordinates, and prepares album images. For album images,
 * genBase64Img and genImgByte decode a file, rotate it by its EXIF orientation, scale it so the
 * longer side is 1024 and JPEG-encode it at quality 80. reszieBitmap records its output size in
 * the static album fields, so getAlbumWidth and getAlbumHeight report whatever the most recent
 * resize produced, from any caller. saveSourceImage shrinks and re-encodes a bitmap until its JPEG
 * is under 768000 bytes, and as a side effect writes its quality settings into UtilApp.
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
 * 图像转换、32位RGBA和YUV图片处理，图像剪裁，旋转角度运算等
 */
public class ImageOperate {
    /**
     * Only reszieBitmap sets these, to the size of the bitmap it last returned; they stay 0 until
     * it first runs.
     */
    static int albumWidth = 0;
    static int albumHeight = 0;

    /**
     * Encodes in memory as JPEG at fixed quality 80; image must be non-null.
     */
    public static byte[] Bitmap2Bytes(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);
        return baos.toByteArray();
    }

    /**
     * data must hold at least width*height*3/2 bytes: a full Y plane, then interleaved chroma rows
     * at half height, each imageWidth bytes long. Coefficients are scaled by 1024 and shifted
     * back, which keeps the math in integers. Returns null if the pixel array or bitmap cannot be
     * allocated.
     */
    public static Bitmap IntCalrawByteArray2RGBABitmap2(byte[] data, int imageWidth, int imageHeight) {
        int frameSize = imageWidth * imageHeight;
        Bitmap bitmap = null;
        try {
            int rgba[] = new int[frameSize];

            for (int i = 0; i < imageHeight; i++) {

                for (int j = 0; j < imageWidth; j++) {

                    int y = (0xff & ((int) data[i * imageWidth + j]));
                    // Chroma rows are half height (i >> 1), and j & ~1 picks the pair start, so V
                    // sits at even offsets and U at odd ones, as in NV21.
                    int v = (0xff & ((int) data[frameSize + (i >> 1) * imageWidth + (j & ~1) + 0]));
                    int u = (0xff & ((int) data[frameSize + (i >> 1) * imageWidth + (j & ~1) + 1]));
                    // Luma is floored at 16 and stretched by 1192/1024; for example y=235 gives
                    // (219*1192)>>10 = 254.
                    y = y < 16 ? 16 : y;
                    y = (y - 16) * 1192 >> 10;
                    // 1634/1024 is about 1.596; for example v=255 adds (127*1634)>>10 = 202 to
                    // red.
                    int r = y + ((v - 128) * 1634 >> 10);

                    int g = y - ((v - 128) * 833 >> 10) - ((u - 128) * 400 >> 10);
                    //R=Y+1634(Vr-128)

                    int b = y + ((u - 128) * 2066 >> 10);

                    // Clamping to 0..255 keeps each channel inside its own byte when it is shifted
                    // into the packed pixel.
                    r = Math.max(0, r);
                    r = Math.min(255, r);
                    g = Math.max(0, g);
                    g = Math.min(255, g);
                    b = Math.max(0, b);
                    b = Math.min(255, b);

                    // Red goes in bits 16–23 and blue in the low byte, the 0xAARRGGBB order
                    // setPixels reads.
                    rgba[i * imageWidth + j] = 0xff000000 + (r << 16) + (g << 8) + (b);
                }
            }

            // RGB_565 keeps 16 bits per pixel, so the low bits of each channel computed above are
            // dropped when setPixels stores them.
            bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.RGB_565);
            bitmap.setPixels(rgba, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        } catch (OutOfMemoryError e) {
            bitmap = null;
        }
        return bitmap;
    }

    /**
     * Uses the same conversion as IntCalrawByteArray2RGBABitmap2, but it keeps all eight bits per
     * channel in ARGB_8888 and does not catch OutOfMemoryError.
     */
    public static Bitmap IntCalrawByteArray2RGBABitmaprgba(byte[] data, int imageWidth, int imageHeight) {
        int rgba[] = new int[imageWidth * imageHeight];
        int frameSize = imageWidth * imageHeight;

        for (int i = 0; i < imageHeight; i++) {
            for (int j = 0; j < imageWidth; j++) {

                int y = (0xff & ((int) data[i * imageWidth + j]));
                int v = (0xff & ((int) data[frameSize + (i >> 1) * imageWidth + (j & ~1) + 0]));
                int u = (0xff & ((int) data[frameSize + (i >> 1) * imageWidth + (j & ~1) + 1]));
                y = y < 16 ? 16 : y;
                y = (y - 16) * 1192 >> 10;

                int r = y + ((v - 128) * 1634 >> 10);
                int g = y - ((v - 128) * 833 >> 10) - ((u - 128) * 400 >> 10);
                int b = y + ((u - 128) * 2066 >> 10);
                r = Math.max(0, r);
                r = Math.min(255, r);
                g = Math.max(0, g);
                g = Math.min(255, g);
                b = Math.max(0, b);
                b = Math.min(255, b);

                rgba[i * imageWidth + j] = 0xff000000 + (r << 16) + (g << 8) + (b);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(rgba, 0, imageWidth, 0, 0, imageWidth, imageHeight);
        return bitmap;
    }

    /**
     * Writes left, top, right and bottom into rect[0..3]. Each edge is first scaled from screen to
     * picture size along its own axis. When the aspect ratios differ by 0.05 or more, the edges
     * are then shifted by half the surplus picture length on the axis the screen does not cover.
     * The screen and picture sizes must be nonzero.
     */
    public static void computeRect(int[] rect, int rectleft, int recttop, int rectright, int rectbottom,
                                   int screenWidth, int screenHeight, int picWidth, int picHeight) {


        falconLog.i("screenresolution:" + screenWidth + " " + screenHeight);
        falconLog.i("picSize:" + picWidth + " " + picHeight);
        float screenRatio = (float) (1.0 * screenWidth / screenHeight);
        float picRatio = (float) (1.0 * picWidth / picHeight);
        falconLog.i("screenratio:" + screenRatio + "picRatio:" + picRatio);
        //rect原始->图片显示->图片原始
        float radio = picRatio - screenRatio;
        rect[0] = (int) ((float) rectleft / screenWidth * picWidth);
        rect[1] = (int) ((float) recttop / screenHeight * picHeight);
        rect[2] = (int) ((float) rectright / screenWidth * picWidth);
        rect[3] = (int) ((float) rectbottom / screenHeight * picHeight);
        if (!(radio > -0.05 && radio < 0.05)) {
            // 应该相差比较大
            falconLog.i("screenRatio diff with picRatio");
            // The screen is wider than the picture. h_new is the picture height that has the
            // screen's shape at full picture width, and half the leftover height moves the top and
            // bottom edges inward.
            if (screenRatio > picRatio) {
                int h_new = (picWidth * screenHeight) / screenWidth;

                int top_offset = (picHeight - h_new) / 2;
                rect[1] += top_offset;
                rect[3] -= top_offset;
                falconLog.i("newRatio:" + (1.0 * picWidth / h_new));

            } else {
                // Example: screen 1080x1920 and picture 1280x720 give w_new = 720*1080/1920 = 405
                // and left_offset = (1280-405)/2 = 437, so left gains 437 and right loses 437.
                int w_new = (picHeight * screenWidth) / screenHeight;
                int left_offset = (picWidth - w_new) / 2;
                rect[0] += left_offset;
                rect[2] -= left_offset;
                falconLog.i("newRatio:" + (1.0 * w_new / picHeight));
            }
        }

        falconLog.i("rect x,y:" + rect[0] + " " + rect[1] + " " + rect[2] + " " + rect[3]);
    }

    /**
     * Returns an empty string when the file cannot be decoded, because each step passes a null
     * bitmap through. NO_WRAP keeps the Base64 text on one line.
     */
    public static String genBase64Img(String imgSrc) {
        String img = "";
        Bitmap bitmap = BitmapFactory.decodeFile(imgSrc);
        bitmap = rotaingImageView(imgSrc, bitmap);
        bitmap = reszieBitmap(bitmap, 1024);

        if (bitmap != null) {
            byte[] bytes = Bitmap2Bytes(bitmap);
            if (bytes != null) {
                img = Base64.encodeToString(bytes, Base64.NO_WRAP);
            }
        }
        return img;
    }

    /**
     * Runs the same decode, rotate, resize and JPEG pipeline as genBase64Img, but returns the raw
     * JPEG bytes, or null if decoding fails.
     */
    public static byte[] genImgByte(String imgSrc) {
        byte[] imgByte = null;
        Bitmap bitmap = BitmapFactory.decodeFile(imgSrc);
        bitmap = rotaingImageView(imgSrc, bitmap);
        bitmap = reszieBitmap(bitmap, 1024);

        if (bitmap != null) {
            byte[] bytes = Bitmap2Bytes(bitmap);
            if (bytes != null) {
                imgByte = bytes;
            }
        }
        return imgByte;
    }

    public static int getAlbumHeight() {
        return albumHeight;
    }

    public static int getAlbumWidth() {
        return albumWidth;
    }

    /**
     * Scales both axes by one factor so the longer side becomes MAX_WIDTH, which enlarges small
     * images as well; for example 4000x3000 with 1024 gives ratio 0.256 and 1024x768. A null input
     * returns null and leaves the album fields unchanged.
     */
    public static Bitmap reszieBitmap(Bitmap srcBitmap, final int MAX_WIDTH) {
        Bitmap bitmap = null;
        if (srcBitmap == null) {
            return bitmap;
        }
        int width = srcBitmap.getWidth();
        int height = srcBitmap.getHeight();

        float ratio = MAX_WIDTH / (float) Math.max(width, height);
        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        bitmap = Bitmap.createBitmap(srcBitmap, 0, 0, width, height, matrix, true);
        albumWidth = bitmap.getWidth();
        albumHeight = bitmap.getHeight();

        return bitmap;
    }

    /**
     * Only the three pure-rotation EXIF values set an angle. Mirrored or missing orientation, or
     * an EXIF read that throws IOException, leaves the angle at 0. The EXIF tag is read before the
     * null check, so a null bitmap still returns null. A 90 or 270 degree turn swaps the output
     * width and height.
     */
    public static Bitmap rotaingImageView(String path, Bitmap bitmap) {
        int angle = 0;
        try {
            ExifInterface exifInterface = new ExifInterface(path);
            // 读取照片旋转标记
            int orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    angle = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    angle = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    angle = 270;
                    break;
            }
        } catch (IOException ioe) {
            LoggerFactory.getTraceLogger().error("falcon", ioe);
        }
        if (bitmap == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Rotates clockwise by any number of degrees; the result is sized to the bounds of the rotated
     * image.
     */
    public static Bitmap rotateBmp(Bitmap bitmap, int degree) {
        Matrix mt = new Matrix();
        mt.reset();
        mt.postRotate(degree);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmap.getWidth(), bitmap.getHeight(), mt, true);
        return bitmap;
    }

    /**
     * Encodes at quality 80, then loops while the JPEG is at least 768000 bytes, scaling by 0.8
     * (or by 0.5 when it is at least twice the limit) and re-encoding. The caller's bitmap is
     * recycled whenever scaling made a new one. Any Exception returns null.
     * UtilApp.resize_quantity is set to 60 but is only logged here.
     */
    public static ByteArrayOutputStream saveSourceImage(Bitmap bitmap) {
        ByteArrayOutputStream smallfileSB = null;
        final long sample_num = 768000;
        UtilApp.quantity = 80;
        UtilApp.resize_quantity = 60;
        final float sclae1 = 0.8f;
        final float sclae2 = 0.5f;

        ByteArrayOutputStream out = null;
        try {
            falconLog.i("IdCardPhotoSaveImage Size " + bitmap.getWidth() + "  " + bitmap.getHeight());
            falconLog.i("IdCardPhotoSaveImage Args " + UtilApp.quantity + "  " + sample_num + "  " + UtilApp.resize_quantity);
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, UtilApp.quantity, out);
            out.close();
            while (true) {
                if (out.size() >= sample_num) {
                    falconLog.i("缩减证件照片流" + out.size());

                    int width = (int) (bitmap.getWidth() * sclae1);
                    int height = (int) (bitmap.getHeight() * sclae1);
                    // This is long integer division: 2000000/768000 = 2 halves the size, while
                    // 1400000 gives 1 and keeps the 0.8 step.
                    if (out.size() / sample_num >= 2) {
                        width = (int) (bitmap.getWidth() * sclae2);
                        height = (int) (bitmap.getHeight() * sclae2);
                    }

                    Bitmap images = null;
                    images = Bitmap.createScaledBitmap(bitmap, width, height, false);
                    // createScaledBitmap can hand back the same object, and recycling it then
                    // would destroy the bitmap still in use.
                    if (images != bitmap) {
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    falconLog.i("IdCardPhotoSaveImage With Resize " + images.getWidth() + "  " + images.getHeight());

                    smallfileSB = new ByteArrayOutputStream();
                    images.compress(Bitmap.CompressFormat.JPEG, UtilApp.quantity, smallfileSB);
                    smallfileSB.close();
                    // out now refers to the newest, smaller stream, which is the one the loop
                    // tests next and the one returned.
                    out = smallfileSB;
                    bitmap = images;
                } else {
                    falconLog.i("输出证件照片流的尺寸：" + out.size());
                    break;
                }
            }
            return out;
        } catch (Exception e) {
            falconLog.i("saveSourceImage catch");
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // ByteArrayOutputStream.close() does nothing
                }
            }
        }
    }

    /**
     * Works like the one-argument overload, but the caller's quality is stored in UtilApp.quantity
     * and used for the first encode and every re-encode.
     */
    public static ByteArrayOutputStream saveSourceImage(Bitmap bitmap, int quantity) {
        ByteArrayOutputStream smallfileSB = null;
        final long sample_num = 768000;
        UtilApp.quantity = quantity;
        UtilApp.resize_quantity = 60;
        final float sclae1 = 0.8f;
        final float sclae2 = 0.5f;

        ByteArrayOutputStream out = null;
        try {
            falconLog.i("IdCardPhotoSaveImage Size " + bitmap.getWidth() + "  " + bitmap.getHeight());
            falconLog.i("IdCardPhotoSaveImage Args " + UtilApp.quantity + "  " + sample_num + "  " + UtilApp.resize_quantity);
            out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, UtilApp.quantity, out);
            out.close();
            while (true) {
                if (out.size() >= sample_num) {
                    falconLog.i("缩减证件照片流" + out.size());

                    int width = (int) (bitmap.getWidth() * sclae1);
                    int height = (int) (bitmap.getHeight() * sclae1);
                    if (out.size() / sample_num >= 2) {
                        width = (int) (bitmap.getWidth() * sclae2);
                        height = (int) (bitmap.getHeight() * sclae2);
                    }

                    Bitmap images = null;
                    images = Bitmap.createScaledBitmap(bitmap, width, height, false);
                    if (images != bitmap) {
                        if (!bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }

                    falconLog.i("IdCardPhotoSaveImage With Resize " + images.getWidth() + "  " + images.getHeight());

                    smallfileSB = new ByteArrayOutputStream();
                    images.compress(Bitmap.CompressFormat.JPEG, UtilApp.quantity, smallfileSB);
                    smallfileSB.close();
                    out = smallfileSB;
                    bitmap = images;
                } else {
                    falconLog.i("输出证件照片流的尺寸：" + out.size());
                    break;
                }
            }
            return out;
        } catch (Exception e) {
            falconLog.i("saveSourceImage catch");
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                    // ByteArrayOutputStream.close() does nothing
                }
            }
        }
    }

}
