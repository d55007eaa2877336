/*
 * Reads an image's pixel size and EXIF orientation from a file path or a byte array, or builds the
 * same record from a Bitmap or from plain dimensions. Each factory fills width, height, rotation
 * and orientation, then calls reviseWidthAndHeight so correctWidth and correctHeight give the size
 * as displayed. The file and byte-array paths decode only the image bounds and log how long the
 * lookup took.
 */
package com.alipay.multimedia.img;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;

import com.alipay.alipaylogger.Log;
import com.alipay.multimedia.img.utils.Exif;
import com.alipay.multimedia.io.FileUtils;

public class ImageInfo {
    public static final int ORIENTATION_FLIP_HORIZONTAL = 2;
    public static final int ORIENTATION_FLIP_VERTICAL = 4;
    public static final int ORIENTATION_NORMAL = 1;
    public static final int ORIENTATION_ROTATE_180 = 3;
    public static final int ORIENTATION_ROTATE_270 = 8;
    public static final int ORIENTATION_ROTATE_90 = 6;
    public static final int ORIENTATION_TRANSPOSE = 5;
    public static final int ORIENTATION_TRANSVERSE = 7;
    public static final int ROTATION_0 = 0;
    public static final int ROTATION_180 = 180;
    public static final int ROTATION_270 = 270;
    public static final int ROTATION_90 = 90;
    private static final String TAG = "ImageInfo";
    public int correctHeight;
    public int correctWidth;
    public int height;
    /**
     * Starts at normal orientation, so the Bitmap and size factories, which never set it, always
     * get unswapped correct dimensions.
     */
    public int orientation = ORIENTATION_NORMAL;
    public int rotation;
    public int width;

    public static ImageInfo getImageInfo(String file) {
        int orientation = ORIENTATION_NORMAL;
        int height = 0;
        int width = 0;
        int rotation = 0;
        long begin = System.currentTimeMillis();
        // If the file check fails, the record is built with zero width and height, rotation 0 and
        // normal orientation.
        if (FileUtils.checkFile(file)) {
            try {
                Options options = new Options();
                // Bounds-only decoding reads the header into options without allocating pixel
                // memory, which keeps this lookup cheap for large images.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file, options);
                width = options.outWidth;
                height = options.outHeight;
                orientation = Exif.getOrientation(file);
                rotation = getImageRotation(orientation);
            } catch (Throwable e) {
                Log.w(TAG, "getImageInfo image: " + file + ", error: " + e);
            }
        }
        ImageInfo info = new ImageInfo();
        info.width = width;
        info.height = height;
        info.rotation = rotation;
        info.orientation = orientation;
        info.reviseWidthAndHeight();
        Log.d(TAG, "getImageInfo from file, cost: " + (System.currentTimeMillis() - begin) + ", file: " + file + ", info: " + info);
        return info;
    }

    public static ImageInfo getImageInfo(byte[] data) {
        long begin = System.currentTimeMillis();
        // The orientation is read before the null check, so the EXIF lookup runs even when data is
        // null; options then keeps its unset outWidth and outHeight.
        int orientation = Exif.getOrientation(data);
        Options options = new Options();
        if (data != null) {
            try {
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, options);
            } catch (Throwable t) {
                Log.w(TAG, "getImageInfo image: " + data + ", error: " + t);
            }
        }
        ImageInfo info = new ImageInfo();
        info.width = options.outWidth;
        info.height = options.outHeight;
        info.rotation = getImageRotation(orientation);
        info.orientation = orientation;
        info.reviseWidthAndHeight();
        Log.d(TAG, "getImageInfo from byte[], cost: " + (System.currentTimeMillis() - begin) + ", info: " + info);
        return info;
    }

    /**
     * The rotation passed in is stored as given, but correctWidth and correctHeight depend only on
     * orientation, so a rotation of 90 does not swap them here.
     */
    public static ImageInfo getImageInfo(Bitmap image, int rotation) {
        ImageInfo info = new ImageInfo();
        if (image != null) {
            info.width = image.getWidth();
            info.height = image.getHeight();
        }
        info.rotation = rotation;
        info.reviseWidthAndHeight();
        return info;
    }

    public static ImageInfo getImageInfo(int width, int height) {
        ImageInfo info = new ImageInfo();
        info.width = width;
        info.height = height;
        info.reviseWidthAndHeight();
        return info;
    }

    /**
     * Only the three pure-rotation EXIF codes map to degrees; the flip, transpose and transverse
     * codes and any unknown value give 0.
     */
    private static int getImageRotation(int orientation) {
        switch (orientation) {
            case ORIENTATION_ROTATE_180:
                return ROTATION_180;
            case ORIENTATION_ROTATE_90:
                return ROTATION_90;
            case ORIENTATION_ROTATE_270:
                return ROTATION_270;
            default:
                return 0;
        }
    }

    /**
     * Swaps only for orientations 6 and 8; for example, 4000 × 3000 with orientation 6 gives
     * correctWidth 3000 and correctHeight 4000, while orientations 5 and 7 keep the stored order.
     */
    private void reviseWidthAndHeight() {
        switch (this.orientation) {
            case ORIENTATION_ROTATE_90 /*6*/:
            case ORIENTATION_ROTATE_270 /*8*/:
                this.correctWidth = this.height;
                this.correctHeight = this.width;
                return;
            default:
                this.correctWidth = this.width;
                this.correctHeight = this.height;
                return;
        }
    }

    public String toString() {
        return "ImageInfo{width=" + this.width + ", height=" + this.height + ", rotation=" + this.rotation + ", orientation=" + this.orientation + ", correctWidth=" + this.correctWidth + ", correctHeight=" + this.correctHeight + '}';
    }
}
