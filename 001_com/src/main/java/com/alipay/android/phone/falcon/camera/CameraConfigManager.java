/*
 * Chooses the camera preview and picture sizes for the device screen. initFromCameraParameters
 * must run first: it builds a landscape screen point, then each finder keeps supported sizes close
 * to the screen's aspect ratio through findBestPointSize, sorts them by area with the largest
 * first, and takes the first size under its cap. getImageSize and getInSampleSize read the stored
 * picture and preview points, so calling them before initialization throws a NullPointerException.
 */
package com.alipay.android.phone.falcon.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

/**
 * Provides configuration such as screen and camera sizes for the application
 */
public class CameraConfigManager {
	private static final int MIN_SIZE = 960;
	private static final int MAX_SIZE = 3500;
	private static final float MIN_DIFF = 0.2f; // the max difference between a size's ratio and the screen ratio
	
	public Point cameraPicturePointResolution;
	public Point cameraPreviewPointResolution;

	public Point screenResolution; // x is the longer side of the screen, y the shorter one
	private final Context context;

	public CameraConfigManager(Context context) {
		this.context = context;
	}

    private Point findBestPreviewSizeValue(Camera.Parameters params, Point switched) {
        List previewSizes = this.findBestPointSize(params.getSupportedPreviewSizes(), switched);
        if (previewSizes != null && !previewSizes.isEmpty()) {
            // largest area first
            Collections.sort(previewSizes, new Comparator() {
                public int compare(Object first, Object second) {
                    return ((Point) second).x * ((Point) second).y - ((Point) first).x * ((Point) first).y;
                }
            });
            Iterator iterator = previewSizes.iterator();

            Point point;
            // Walks from the largest size to the first whose longer side is at most 2500; if none
            // qualifies, falls back to the last, smallest entry. For example, 3264x2448, 1920x1080
            // and 1280x720 give 1920x1080.
            do {
                if (!iterator.hasNext()) {
                    return (Point) previewSizes.get(previewSizes.size() - 1);
                }

                point = (Point) iterator.next();
            } while (Math.max(point.x, point.y) > 2500);

            return point;
        } else {
            // Reached when the camera reports no preview sizes (null) or an empty list, so the
            // camera's current preview size is kept.
            return new Point(params.getPreviewSize().width, params.getPreviewSize().height);
        }
    }

    // Sizes whose ratio is close to the given point's, followed by the closest one overall.
    private List findBestPointSize(List sizes, Point switched) {
        if (sizes == null) {
            return null;
        } else {
            float width = (float)switched.x;
            float refV = (float)switched.y;
            float ratio = width / refV;
            // refV is reused as the smallest ratio difference seen so far, with 100 as the
            // starting sentinel.
            refV = 100.0F;
            Point closest = new Point(0, 0);
            ArrayList result = new ArrayList();
            Iterator iterator = sizes.iterator();

            while(true) {
                while(iterator.hasNext()) {
                    Camera.Size size = (Camera.Size)iterator.next();
                    // Tests both orientations against the screen ratio, so sizes reported
                    // portrait-first still match. With a 1920x1080 screen (1.778), 1280x720 gives
                    // 0, while 640x480 gives min(0.444, 1.028) = 0.444 and fails the 0.2 test.
                    float diff = Math.min(Math.abs((float)size.width / (float)size.height - ratio), Math.abs((float)size.height / (float)size.width - ratio));
                    if (diff < 0.2F) {
                        result.add(new Point(size.width, size.height));
                    }

                    if (diff < refV) {
                        closest.x = size.width;
                        closest.y = size.height;
                        refV = diff;
                    }
                }

                // The closest size is appended even when it is already in the result, so it can
                // appear twice; it is left out only when no sizes were given.
                if (refV < 100.0F) {
                    result.add(closest);
                }
                return result;
            }
        }
    }
	private List filterSupportSize(List<Camera.Size> supportSizes) {
		List goodSupportSize = new ArrayList();
		Iterator iterator = supportSizes.iterator();
		while (iterator.hasNext()) {
			Camera.Size size = (Camera.Size) iterator.next();
			// Keeps sizes whose longer side lies within 960 to 3500 inclusive; supportSizes must
			// not be null.
			if (Math.max(size.height, size.width) <= MAX_SIZE
					&& Math.max(size.height, size.width) >= MIN_SIZE) {
				goodSupportSize.add(size);
			}
		}
		return goodSupportSize;
	}

    private Point findBestPictureSizeValue(Camera.Parameters params, Point switched) {
        List pictureSizes = this.findBestPointSize(this.filterSupportSize(params.getSupportedPictureSizes()), switched);
        if (pictureSizes != null && pictureSizes.size() != 0) {
            // largest area first
            Collections.sort(pictureSizes, new Comparator() {
                public int compare(Object first, Object second) {
                    return ((Point) second).x * ((Point) second).y - ((Point) first).x * ((Point) first).y;
                }
            });
            Iterator iterator = pictureSizes.iterator();

            Point point;
            do {
                if (!iterator.hasNext()) {
                    return (Point) pictureSizes.get(pictureSizes.size() - 1);
                }

                // Same selection as the preview sizes, but with a 2000 cap on the longer side.
                point = (Point) iterator.next();
            } while (Math.max(point.x, point.y) > 2000);

            return point;
        } else {
            return new Point(params.getPictureSize().width, params.getPictureSize().height);
        }
    }

	public void initFromCameraParameters(Camera camera) {
		Camera.Parameters mParams = camera.getParameters();

		DisplayMetrics displaymetrics = this.context.getResources()
				.getDisplayMetrics();
		int w = displaymetrics.widthPixels;
		int h = displaymetrics.heightPixels;

		if (w < h) { // swap view size since we are on portrait mode
			int temp = w;
			w = h;
			h = temp;
		}
		// x is always the longer side, so the ratio passed to findBestPointSize is at least 1.
		this.screenResolution = new Point(w, h);
		this.cameraPreviewPointResolution = findBestPreviewSizeValue(mParams,
				this.screenResolution);
		this.cameraPicturePointResolution = findBestPictureSizeValue(mParams,
				this.screenResolution);
	}

    public Point getImageSize() {
        int sampleSize = this.getInSampleSize();
        int imageWidth = (int)((float)this.cameraPicturePointResolution.x / (float)sampleSize);
        // The height follows the preview's aspect ratio, not the picture's. A picture width of
        // 3000 gives a sample size of 2 and a width of 1500; with a 1920x1080 preview, the height
        // is 843.
        int imageHeight = (int)((float)imageWidth * this.cameraPreviewPointResolution.y / this.cameraPreviewPointResolution.x);
        return new Point(imageWidth, imageHeight);
    }
	public int getInSampleSize() {
		int inSampleSize;
		// Integer division: a width of 1499 gives 0, which is raised to 1, and a width of 3200
		// gives 2.
		inSampleSize = this.cameraPicturePointResolution.x / 1500;
		if (inSampleSize <= 1)
			inSampleSize = 1;
		return inSampleSize;
	}
    public int getJpegQuality() {
        return 100;
    }
}
