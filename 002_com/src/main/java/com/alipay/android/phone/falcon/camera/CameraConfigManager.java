/*
 * Chooses camera preview and picture sizes whose aspect ratio matches the screen, and derives a
 * downscaled image size from them. initFromCameraParameters must run first: it fills
 * screenResolution and the two camera resolutions that getImageSize and getInSampleSize read, and
 * those fields are null until then. Both choices go through findBestPointSize for aspect matching,
 * then take the largest candidate under a size cap. Picture sizes are also limited to a longer
 * side between 960 and 3500.
 */
package com.alipay.android.phone.falcon.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.util.DisplayMetrics;

import com.alipay.android.hackbyte.ClassVerifier;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CameraConfigManager {
    private static final int MAX_SIZE = 3500;
    private static final float MIN_DIFF = 0.2f;
    private static final int MIN_SIZE = 960;
    private final Context context;
    public Point cameraPicturePointResolution;
    public Point cameraPreviewPointResolution;
    public Point screenResolution;

    public CameraConfigManager(Context context) {
        this.context = context;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public int getJpegQuality() {
        return 100;
    }

    public Point getImageSize() {
        // Width is the picture width divided by the sample factor, and height keeps the preview
        // aspect ratio; a picture 3264 wide with a 1920x1080 preview gives sample 2, width 1632
        // and height 918.
        int inSampleSize = getInSampleSize();
        int width = (int) (((float) this.cameraPicturePointResolution.x) / ((float) inSampleSize));
        Point point = new Point(width, (int) (((float) width) * this.cameraPreviewPointResolution.y / this.cameraPreviewPointResolution.x));
        return point;
    }

    public int getInSampleSize() {
        int i = 1;
        // Integer division by 1500, never below 1: 4000 gives 2 and 2999 gives 1.
        int i2 = this.cameraPicturePointResolution.x / 1500;
        if (i2 > 1) {
            i = i2;
        }
        return i;
    }

    private List<Size> filterSupportSize(List<Size> list) {
        List<Size> arrayList = new ArrayList();
        for (Size size : list) {
            if (Math.max(size.height, size.width) <= MAX_SIZE && Math.max(size.height, size.width) >= MIN_SIZE) {
                arrayList.add(size);
            }
        }
        return arrayList;
    }

    private List<Point> findBestPointSize(List<Size> list, Point point) {
        if (list == null) {
            return null;
        }
        // f is the screen ratio; min compares both orientations of each size, so 720x1280 and
        // 1280x720 score alike. Sizes within 0.2 are kept, and the strict comparison with f2
        // (starting at 100) keeps the first of equally close sizes as the closest. For a 1920x1080
        // screen, f is about 1.778: 1280x720 scores 0, while 640x480 scores about 0.444 and is
        // added only if it is the closest.
        float f = ((float) point.x) / point.y;
        float f2 = 100.0f;
        Point point2 = new Point(0, 0);
        List<Point> arrayList = new ArrayList();
        for (Size size : list) {
            float min = Math.min(Math.abs((((float) size.width) / ((float) size.height)) - f), Math.abs((((float) size.height) / ((float) size.width)) - f));
            if (min < MIN_DIFF) {
                arrayList.add(new Point(size.width, size.height));
            }
            if (min < f2) {
                point2.x = size.width;
                point2.y = size.height;
            } else {
                min = f2;
            }
            f2 = min;
        }
        // The single closest size is appended whenever the list is non-empty, even if it was
        // already added under the 0.2 rule.
        if (!list.isEmpty()) {
            arrayList.add(point2);
        }
        return arrayList;
    }

    private Point findBestPreviewSizeValue(Parameters parameters, Point point) {
        List findBestPointSize = findBestPointSize(parameters.getSupportedPreviewSizes(), point);
        // Empty or null candidates fall back to the camera's current preview size.
        if (findBestPointSize == null || findBestPointSize.isEmpty()) {
            return new Point(parameters.getPreviewSize().width, parameters.getPreviewSize().height);
        }
        // Sorted by area, largest first; the first candidate whose longer side is at most 2500 is
        // returned, otherwise the smallest one.
        Collections.sort(findBestPointSize, new Comparator<Point>() {
            {
                if (Boolean.FALSE) {
                    ClassVerifier.class.toString();
                }
            }

            public int compare(Point point, Point point2) {
                return (point2.x * point2.y) - (point.x * point.y);
            }
        });
        Iterator it = findBestPointSize.iterator();
        while (it.hasNext()) {
            Point point2 = (Point) it.next();
            if (Math.max(point2.x, point2.y) <= 2500) {
                return point2;
            }
        }
        return (Point) findBestPointSize.get(findBestPointSize.size() - 1);
    }

    private Point findBestPictureSizeValue(Parameters parameters, Point point) {
        // Works like preview selection but over filtered sizes, with a 2000 cap and the current
        // picture size as fallback.
        List findBestPointSize = findBestPointSize(filterSupportSize(parameters.getSupportedPictureSizes()), point);
        if (findBestPointSize == null || findBestPointSize.size() == 0) {
            return new Point(parameters.getPictureSize().width, parameters.getPictureSize().height);
        }
        Collections.sort(findBestPointSize, new Comparator<Point>() {
            {
                if (Boolean.FALSE) {
                    ClassVerifier.class.toString();
                }
            }

            public int compare(Point point, Point point2) {
                return (point2.x * point2.y) - (point.x * point.y);
            }
        });
        Iterator it = findBestPointSize.iterator();
        while (it.hasNext()) {
            Point point2 = (Point) it.next();
            if (Math.max(point2.x, point2.y) <= 2000) {
                return point2;
            }
        }
        return (Point) findBestPointSize.get(findBestPointSize.size() - 1);
    }

    public void initFromCameraParameters(Camera camera) {
        Parameters parameters = camera.getParameters();
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        int i = displayMetrics.widthPixels;
        int i2 = displayMetrics.heightPixels;
        // Width and height are swapped if needed so that the screen point is landscape (x >= y),
        // which makes f at least 1.
        if (i < i2) {
            int i3 = i2;
            i2 = i;
            i = i3;
        }
        this.screenResolution = new Point(i, i2);
        this.cameraPreviewPointResolution = findBestPreviewSizeValue(parameters, this.screenResolution);
        this.cameraPicturePointResolution = findBestPictureSizeValue(parameters, this.screenResolution);
    }
}
