/*
 * Decodes a photo from a file descriptor or a file into a downsampled bitmap, turns it upright
 * from its EXIF orientation, and wraps it in BitmapInfo with its raw and final sizes. Both create
 * methods follow the same path: read the orientation, decode bounds only, choose a sample size
 * with computeSampleSize, decode the pixels, then let rotateIfNeeded replace and recycle the
 * decoded bitmap. mapPoint separately carries a point on a rotated image into a target area of
 * another size.
 */
package com.alipay.mobile.scansdk.monitor;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Point;
import android.media.ExifInterface;
import android.os.Build;

import com.alipay.mobile.bqcscanservice.Logger;

import java.io.File;
import java.io.FileDescriptor;

public class ImageUtils {

    private static final String TAG = "ImageUtils_SCAN";
    private static final int MAX_LONG_SIDE = 1500;

    /**
     * create thumb from a fd obj.
     * @param fd
     * @return bitmap info object
     */
    public static final BitmapInfo createThumbFromFd(FileDescriptor fd) {
        if (fd == null) {
            return null;
        }
        int rotate = 0;
        // ExifInterface gained its FileDescriptor constructor in API 24, so older devices skip the
        // orientation read and keep 0. Any EXIF failure also leaves 0, and only 90, 180 and 270
        // are mapped, so flipped or transposed orientations count as upright.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                ExifInterface exif = new ExifInterface(fd);
                int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
                rotate = ori == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : (ori == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : (ori == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0));
            } catch (Exception e) {
            }
        }

        try {
            Bitmap dstImage = null;

            final BitmapFactory.Options localOptions = new BitmapFactory.Options();
            localOptions.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels
            // are allocated. If the header can't be read they are -1, and computeSampleSize then
            // returns 1.
            BitmapFactory.decodeFileDescriptor(fd, null, localOptions);

            int rawImageWidth = localOptions.outWidth;
            int rawImageHeight = localOptions.outHeight;
            int sampleSize = localOptions.inSampleSize = computeSampleSize(localOptions, MAX_LONG_SIDE);

            localOptions.inJustDecodeBounds = false;
            localOptions.inInputShareable = true;
            localOptions.inPurgeable = true;

            dstImage = BitmapFactory.decodeFileDescriptor(fd, null, localOptions);
            if (dstImage == null) {
                Logger.d(TAG, "createThumbBitmapFromFd: decodeFile=null");
                return null;
            }
            Bitmap.Config type = dstImage.getConfig();
            Logger.d(TAG, "createThumbBitmapFromFd, Width= ", Integer.valueOf(rawImageWidth), ", Height=",
                    Integer.valueOf(rawImageHeight), ", rotation=", Integer.valueOf(rotate), ",longSide=",
                    Integer.valueOf(MAX_LONG_SIDE), ", type=", type.name());

            BitmapInfo dstInfo = null;

            if (dstImage != null) {
                dstInfo = new BitmapInfo();
                dstInfo.bitmap = dstImage;
                dstInfo.orientation = rotate;
                dstInfo.sampleSize = sampleSize;

                // Rotation happens before width and height are read, so for 90 or 270 they hold
                // the swapped, upright size. rawWidth and rawHeight keep the unrotated, unsampled
                // header size.
                dstInfo = rotateIfNeeded(dstInfo);
                dstInfo.rawHeight = rawImageHeight;
                dstInfo.rawWidth = rawImageWidth;
                dstInfo.height = dstInfo.bitmap.getHeight();
                dstInfo.width = dstInfo.bitmap.getWidth();
            }

            return dstInfo;
        } catch (Throwable e) {
            Logger.e(TAG, "createThumbnail error:",e.getMessage());
            return null;
        }
    }

    /**
     * create thumb from a src file obj.
     * @param srcImageFile
     * @return
     */
    public static final BitmapInfo createThumbFromFile(File srcImageFile) {
        if (null == srcImageFile || !srcImageFile.exists()) {
            return null;
        }
        int rotate = 0;
        try {
            ExifInterface exif = new ExifInterface(srcImageFile.getAbsolutePath());
            int ori = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
            rotate = ori == ExifInterface.ORIENTATION_ROTATE_90 ? 90 : (ori == ExifInterface.ORIENTATION_ROTATE_180 ? 180 : (ori == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0));
        } catch (Exception e) {
        }

        Bitmap dstImage = null;

        final BitmapFactory.Options localOptions = new BitmapFactory.Options();
        localOptions.inJustDecodeBounds = true;
        // Unlike the fd variant, this bounds pass runs outside any try. EXIF is read on every API
        // level because the path-based ExifInterface constructor needs no API 24 check.
        BitmapFactory.decodeFile(srcImageFile.getPath(), localOptions);

        int rawImageWidth = localOptions.outWidth;
        int rawImageHeight = localOptions.outHeight;
        int sampleSize = localOptions.inSampleSize = computeSampleSize(localOptions, MAX_LONG_SIDE);

        localOptions.inJustDecodeBounds = false;
        localOptions.inInputShareable = true;
        localOptions.inPurgeable = true;

        try {
            dstImage = BitmapFactory.decodeFile(srcImageFile.getPath(), localOptions);
            if (dstImage == null) {
                Logger.d(TAG, "createThumbBitmapFromFile: decodeFile=null");
                return null;
            }
            Bitmap.Config type = dstImage.getConfig();
            Logger.d(TAG, "createThumbBitmapFromFile, Width=", Integer.valueOf(rawImageWidth), ", Height=",
                    Integer.valueOf(rawImageHeight), ", rotation=", Integer.valueOf(rotate), ",longSide=",
                    Integer.valueOf(MAX_LONG_SIDE), ", type=", type.name());
        } catch (Throwable e) {
            Logger.d(TAG, "createThumbBitmapFromFile", e.getLocalizedMessage());
        }

        BitmapInfo dstInfo = null;

        if (dstImage != null) {
            dstInfo = new BitmapInfo();
            dstInfo.bitmap = dstImage;
            dstInfo.orientation = rotate;
            dstInfo.sampleSize = sampleSize;

            dstInfo = rotateIfNeeded(dstInfo);
            dstInfo.rawHeight = rawImageHeight;
            dstInfo.rawWidth = rawImageWidth;
            dstInfo.height = dstInfo.bitmap.getHeight();
            dstInfo.width = dstInfo.bitmap.getWidth();
        }

        return dstInfo;
    }

    /**
     * Rotates about the centre into a new filtered bitmap and recycles the original, so callers
     * must not keep using the bitmap they put in info. Returns null if no rotated bitmap was
     * produced; an orientation of 0 returns info unchanged.
     */
    private static BitmapInfo rotateIfNeeded(BitmapInfo info) {
        if (info == null || info.orientation == 0) {
            return info;
        }
        Matrix matrix = new Matrix();
        int midWidth = info.bitmap.getWidth() / 2;
        int midHeight = info.bitmap.getHeight() / 2;
        matrix.postRotate(info.orientation, midWidth, midHeight);

        Bitmap dst = Bitmap.createBitmap(info.bitmap, 0, 0, info.bitmap.getWidth(), info.bitmap.getHeight(), matrix, true);
        info.bitmap.recycle();

        if (dst != null) {
            info.bitmap = dst;
        } else {
            info = null;
        }

        return info;
    }

    /**
     * Returns 1 when the long side is below longSide. Otherwise it divides only the width by
     * longSide, counting a width at or below it as 1. Up to 8 it takes the smallest power of two
     * above that quotient, and beyond 8 it rounds up to a multiple of 8. For example, 4000x3000
     * gives 2 and scale 4, 1000x4000 gives 1 and scale 2, and width 15000 gives 10 and scale 16.
     */
    private static final int computeSampleSize(BitmapFactory.Options options, int longSide) {

        int w = options.outWidth;
        int h = options.outHeight;
        Logger.d(TAG, "computeInitialSampleSize w=", Integer.valueOf(w), ",h=", Integer.valueOf(h));
        int bitW = w < h ? h : w;
        if (bitW < longSide) {
            return 1;
        } else {
            int scale = 1;
            if (w > longSide) {
                bitW /= longSide;
            } else {
                bitW = 1;
            }
            if (bitW <= 8) {
                // The loop has no body: doubling in the update clause stops at the first power of
                // two strictly greater than bitW, so 3 ends at 4 and 4 ends at 8.
                for (scale = 1; scale <= bitW; scale <<= 1) {
                }
            } else {
                scale = (bitW + 7) / 8 * 8;
            }
            return scale;
        }
    }

    //图片上的点转换为目标区域上的点
    public static final Point mapPoint(int x, int y, int width, int height, int rotation, int objWidth, int objHeight) {
        float xRatio, yRatio;
        // At 90 or 270 the image's sides swap after rotation, so objWidth pairs with height and
        // objHeight with width.
        if (rotation == 90 || rotation == 270) {
            xRatio = objWidth * 1.0f / height;
            yRatio = objHeight * 1.0f / width;
        } else {
            xRatio = objWidth * 1.0f / width;
            yRatio = objHeight * 1.0f / height;
        }

        //create matrix obj
        Matrix matrix = new Matrix();
        // Moves the image centre to the origin, rotates, scales, then shifts to the target centre.
        // For a 1000x500 image at rotation 90 and a 250x500 target, both ratios are 0.5, and the
        // point (1000, 0) goes to (500, -250), then (250, 500), then (125, 250), and finally (250,
        // 500). Odd sizes halve toward zero.
        matrix.postTranslate(-width / 2, -height / 2);
        matrix.postRotate(rotation);
        matrix.postScale(xRatio, yRatio);
        matrix.postTranslate(objWidth / 2, objHeight / 2);

        float[] src = new float[2];
        src[0] = x;
        src[1] = y;
        matrix.mapPoints(src);

        Point dstPoint = new Point();
        dstPoint.x = (int) src[0];
        dstPoint.y = (int) src[1];

        return dstPoint;
    }

    public static class BitmapInfo {

        public Bitmap bitmap;//bitmap object
        public int orientation;
        public int sampleSize;
        public int width;
        public int height;
        public int rawWidth;//image real width
        public int rawHeight;//image real height

    }
}
