package com.alipay.android.phone.falcon.falconlooks;

import android.graphics.Bitmap;

import com.alipay.android.phone.falcon.falconlooks.Util.DeviceCaptureRotation;

/**
 * Finds the faces of camera frames or of a photo for the face stickers, through the shared face
 * finder (FaceInitSingleton, FaceWaterMarkJNI), and turns each face into the quad its sticker is
 * drawn on. render runs on the camera thread and waitFace on the GL thread, so the result is
 * handed over under a lock.
 */
public class FaceWaterMark {

    /** The most faces that get a sticker (the renderer has three rotation layers). */
    public static final int MAX_FACE = 3;
    /** The strictness handed to the face finder's init. */
    private static final int SRC_ID = 0;
    private static final long WAIT_FACE_MS = 100;
    private static final long PHOTO_WAIT_FACE_MS = 2000;

    /** 1 when the face finder is ready; anything else and no face is ever found. */
    public int initRes = -1;
    /** 0 while a frame is being searched, 1 when its result is in, -1 when the search failed. */
    public int renderResult = 0;
    /**
     * For each face, its sticker's quad in clip space (-1..1 over the frame): the corners at the
     * face's top left, top right, bottom left and bottom right, two floats each, so that with
     * GlProgram.mTextureCoord a bitmap's top row lies at the face's top. A face that is gone keeps
     * its last quad.
     */
    public float[][] facePoint = new float[MAX_FACE][8];
    /** The face count of the search before the last one. */
    public int lastFrameFaceNum = 0;

    private int faceNum = 0;
    private int frameId = 0;
    private final Object lock = new Object();

    /** Readies the shared face finder (the frames' size, width by height, is logged); initRes tells whether it is ready. */
    public FaceWaterMark(int width, int height) {
        try {
            initRes = FaceInitSingleton.getInstance(SRC_ID).initRes;
        } catch (Throwable t) {
            falconLog.e("FaceWaterMark init:" + t);
            initRes = -1;
        }
        falconLog.i("FaceWaterMark " + width + "x" + height + " initRes:" + initRes);
    }

    /** The faces found in the last search, at most MAX_FACE. */
    public int getFaceNum() {
        return faceNum;
    }

    /**
     * Searches one NV21 camera frame of w by h taken at the given rotation (a DeviceCaptureRotation
     * code) and places the stickers' quads. A frame larger than maxW by maxH is searched at a
     * whole-number fraction of its size that fits. fPoint lists the landmarks the sticker covers.
     */
    public void render(String sucaiPath, byte[] yuv, int w, int h, int rotation, int[] fPoint, int maxW, int maxH) {
        falconLog.d("FaceWaterMark render:" + sucaiPath);
        startSearch();
        int step = stepFor(w, h, maxW, maxH);
        byte[] input = step == 1 ? yuv : shrinkNV21(yuv, w, h, step);
        search(input, w, h, step, angleOf(rotation), isFrontCamera(rotation), false, fPoint);
    }

    /**
     * Searches a photo as render does a frame. The photo is drawn as it is, its top row at the
     * bottom of clip space (y -1), so its faces are placed upright that way; rotation is only
     * logged.
     */
    public void bitmapProcess(Bitmap bitmap, int rotation, int[] fPoint, int maxW, int maxH) {
        falconLog.d("FaceWaterMark bitmapProcess rotation:" + rotation);
        startSearch();
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int step = stepFor(w, h, maxW, maxH);
        search(bitmapToNV21(bitmap, step), w, h, step, 0, false, true, fPoint);
    }

    /** Waits (up to 100 ms, a frame's time) while a frame is being searched. */
    public void waitFace() {
        waitResult(WAIT_FACE_MS);
    }

    /** Waits (up to 2 s) while a photo is being searched. */
    public void photowaitFace() {
        waitResult(PHOTO_WAIT_FACE_MS);
    }

    private void startSearch() {
        synchronized (lock) {
            renderResult = 0;
        }
    }

    private void waitResult(long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        synchronized (lock) {
            long left;
            while (renderResult == 0 && (left = end - System.currentTimeMillis()) > 0) {
                try {
                    lock.wait(left);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private void search(byte[] input, int w, int h, int step, int angle, boolean mirror, boolean topDown, int[] fPoint) {
        faceData data = null;
        if (initRes == 1) {
            data = FaceWaterMarkJNI.algo_faceDetectNew(input, w / step, h / step, frameId++);
        }
        synchronized (lock) {
            lastFrameFaceNum = faceNum;
            if (data == null) {
                faceNum = 0;
                renderResult = -1;
            } else {
                int n = Math.min(Math.min(data.nFace, MAX_FACE), data.facepoint == null ? 0 : data.facepoint.length);
                for (int i = 0; i < n; i++) {
                    placeSticker(facePoint[i], data.facepoint[i], step, w, h, angle, mirror, topDown, fPoint);
                }
                faceNum = Math.max(n, 0);
                renderResult = 1;
            }
            lock.notifyAll();
        }
    }

    /**
     * The sticker's quad over the box of the face's landmarks that fPoint names (all of them when it
     * names none): points holds x, y pairs in the searched image, step times smaller than the w by h
     * frame. The face's top is turned by angle from the frame's top; mirror (a front camera's
     * frame) swaps its left and right corners; topDown puts the frame's top row at y -1 of clip
     * space instead of 1.
     */
    private static void placeSticker(float[] quad, int[] points, int step, int w, int h, int angle, boolean mirror,
                                     boolean topDown, int[] fPoint) {
        int count = points == null ? 0 : points.length / 2;
        float minX = Float.MAX_VALUE, minY = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        boolean any = false;
        for (int pass = 0; pass < 2 && !any; pass++) {
            for (int i = 0; i < (pass == 0 ? (fPoint == null ? 0 : fPoint.length) : count); i++) {
                int k = pass == 0 ? fPoint[i] : i;
                if (k < 0 || k >= count) {
                    continue;
                }
                float x = points[k * 2] * step;
                float y = points[k * 2 + 1] * step;
                minX = Math.min(minX, x);
                maxX = Math.max(maxX, x);
                minY = Math.min(minY, y);
                maxY = Math.max(maxY, y);
                any = true;
            }
        }
        if (!any) {
            return;
        }
        float cx = (minX + maxX) / 2f;
        float cy = (minY + maxY) / 2f;
        // Half the face's own width and height: across a turned face the box's sides swap.
        float hw = (angle % 180 == 0 ? maxX - minX : maxY - minY) / 2f;
        float hh = (angle % 180 == 0 ? maxY - minY : maxX - minX) / 2f;
        double a = Math.toRadians(angle);
        float cos = (float) Math.cos(a);
        float sin = (float) Math.sin(a);
        float left = mirror ? hw : -hw;
        float[] corners = {left, -hh, -left, -hh, left, hh, -left, hh};
        for (int i = 0; i < 4; i++) {
            float u = corners[i * 2];
            float v = corners[i * 2 + 1];
            float x = cx + u * cos - v * sin;
            float y = cy + u * sin + v * cos;
            quad[i * 2] = 2f * x / w - 1f;
            quad[i * 2 + 1] = topDown ? 2f * y / h - 1f : 1f - 2f * y / h;
        }
    }

    /**
     * The angle (degrees, clockwise in the frame) from the frame's up to the face's up for each
     * capture rotation: the phone upright turns a back camera's frame by 270 and a front camera's
     * by 90 (the nexus front cameras the other way), held sideways by 0 or 180.
     */
    private static int angleOf(int rotation) {
        switch (rotation) {
            case DeviceCaptureRotation.FACE_VERTICAL:
            case DeviceCaptureRotation.BACK_VERTICAL_INVERSE:
            case DeviceCaptureRotation.FACE_VERTICAL_INVERSE_NEXUS:
                return 90;
            case DeviceCaptureRotation.FACE_VERTICAL_INVERSE:
            case DeviceCaptureRotation.BACK_VERTICAL:
            case DeviceCaptureRotation.FACE_VERTICAL_NEXUS:
                return 270;
            case DeviceCaptureRotation.FACE_HORIZONTAL_R:
            case DeviceCaptureRotation.BACK_HORIZONTAL_R:
            case DeviceCaptureRotation.FACE_HORIZONTAL_R_NEXUS:
                return 180;
            default:
                return 0;
        }
    }

    private static boolean isFrontCamera(int rotation) {
        return (rotation >= DeviceCaptureRotation.FACE_VERTICAL && rotation <= DeviceCaptureRotation.FACE_HORIZONTAL_R)
                || (rotation >= DeviceCaptureRotation.FACE_VERTICAL_NEXUS && rotation <= DeviceCaptureRotation.FACE_HORIZONTAL_R_NEXUS);
    }

    /** The smallest whole step at which a w by h image fits in maxW by maxH (1 if it fits as is). */
    private static int stepFor(int w, int h, int maxW, int maxH) {
        int step = 1;
        while ((maxW > 0 && w / step > maxW) || (maxH > 0 && h / step > maxH)) {
            step++;
        }
        return step;
    }

    /** Every step-th pixel of every step-th row of an NV21 frame's luma, with neutral chroma. */
    private static byte[] shrinkNV21(byte[] yuv, int w, int h, int step) {
        int sw = w / step;
        int sh = h / step;
        byte[] out = newNV21(sw, sh);
        for (int y = 0; y < sh; y++) {
            for (int x = 0; x < sw; x++) {
                out[y * sw + x] = yuv[y * step * w + x * step];
            }
        }
        return out;
    }

    /** The NV21 frame of a bitmap taken every step-th pixel: its luma, with neutral chroma. */
    private static byte[] bitmapToNV21(Bitmap bitmap, int step) {
        int w = bitmap.getWidth();
        int sw = w / step;
        int sh = bitmap.getHeight() / step;
        byte[] out = newNV21(sw, sh);
        int[] row = new int[w];
        for (int y = 0; y < sh; y++) {
            bitmap.getPixels(row, 0, w, 0, y * step, w, 1);
            for (int x = 0; x < sw; x++) {
                int c = row[x * step];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                out[y * sw + x] = (byte) (((66 * r + 129 * g + 25 * b + 128) >> 8) + 16);
            }
        }
        return out;
    }

    private static byte[] newNV21(int w, int h) {
        byte[] out = new byte[w * h * 3 / 2];
        for (int i = w * h; i < out.length; i++) {
            out[i] = (byte) 128;
        }
        return out;
    }
}
