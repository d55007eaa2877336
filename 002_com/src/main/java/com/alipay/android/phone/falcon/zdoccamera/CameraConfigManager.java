/*
 * Chooses camera preview and picture sizes that match the screen's shape. initFromCameraParameters
 * reads the display size, orders it so x is the longer side, and fills the three public Points;
 * getImageSize and getInSampleSize read those Points, so they need that call first. For each list,
 * sizes whose aspect ratio is close to the screen's are sorted by area from largest down, and the
 * first whose longer side is within a cap is taken (2000 for pictures, 2500 for preview). If none
 * fits, the smallest candidate is used, and with no candidates the camera's current size is kept.
 */
package com.alipay.android.phone.falcon.zdoccamera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.util.DisplayMetrics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CameraConfigManager
{
  private final Context context;
  public Point cameraPicturePointResolution;
  public Point cameraPreviewPointResolution;
  public Point screenResolution;

  public CameraConfigManager(Context context)
  {
    this.context = context;
  }

  /**
   * Keeps sizes whose longer side is between 960 and 3500 inclusive; for example, 4000x3000 and
   * 640x480 are dropped and 1920x1080 is kept.
   */
  private List<Camera.Size> filterSupportSize(List<Camera.Size> sizes)
  {
    ArrayList<Camera.Size> filtered = new ArrayList<Camera.Size>();
    Iterator<Camera.Size> iterator = sizes.iterator();
    while (true)
    {
      if (!iterator.hasNext())
        return filtered;
      Camera.Size size = iterator.next();
      if ((Math.max(size.height, size.width) > 3500) || (Math.max(size.height, size.width) < 960))
        continue;
      filtered.add(size);
    }
  }

  private Point findBestPictureSizeValue(Camera.Parameters parameters, Point screenPoint)
  {
    // If every size is filtered out, findBestPointSize returns an empty list and the current
    // picture size is kept.
    List<Point> candidates = findBestPointSize(filterSupportSize(parameters.getSupportedPictureSizes()), screenPoint);
    Point bestPoint;
    if ((candidates == null) || (candidates.size() == 0))
    {
      bestPoint = new Point(parameters.getPictureSize().width, parameters.getPictureSize().height);
      return bestPoint;
    }
    // Largest area first
    Collections.sort(candidates, new Comparator<Point>()
    {
      // Sorts by area, largest first; for example, 1920x1080 (2073600) comes before 1280x720
      // (921600).
      public int compare(Point first, Point second)
      {
        return second.x * second.y - first.x * first.y;
      }
    });
    Iterator<Point> iterator = candidates.iterator();
    while (true)
    {
      boolean hasNext = iterator.hasNext();
      // Reset on every pass, so if the loop runs out of candidates it ends with null.
      bestPoint = null;
      if (!hasNext)
        break;
      Point candidate = iterator.next();
      if (Math.max(candidate.x, candidate.y) > 2000)
        continue;
      bestPoint = candidate;
      break;
    }
    // Every candidate exceeds 2000, so the last one after sorting, the smallest by area, is used;
    // with 3264x2448 and 2592x1944 this gives 2592x1944.
    if (bestPoint == null)
      bestPoint = candidates.get(-1 + candidates.size());
    return bestPoint;
  }

  // Sizes whose aspect ratio is within 0.2 of the screen's, plus the closest match
  private List<Point> findBestPointSize(List<Camera.Size> sizes, Point screenPoint)
  {
    if (sizes == null)
      return null;
    // When called from initFromCameraParameters, the screen point has x as the longer side, so
    // this ratio is at least 1.
    float screenRatio = (float) screenPoint.x / screenPoint.y;
    ArrayList<Point> candidates = new ArrayList<Point>();
    float bestDiff = 100.0F;
    Point bestPoint = new Point(0, 0);
    Iterator<Camera.Size> iterator = sizes.iterator();
    while (iterator.hasNext())
    {
      Camera.Size size = iterator.next();
      // Comparing both orientations lets a size match whether it is listed wide or tall; on a
      // 1920x1080 screen (1.778), 1280x720 gives 0 and is kept, while 1280x960 gives 0.444 and is
      // kept only as the closest match when nothing is nearer.
      float diff = Math.min(Math.abs((float) size.width / size.height - screenRatio),
          Math.abs((float) size.height / size.width - screenRatio));
      if (diff < 0.2F)
        candidates.add(new Point(size.width, size.height));
      // The strict comparison keeps the earliest size among equal differences.
      if (diff < bestDiff)
      {
        bestPoint.x = size.width;
        bestPoint.y = size.height;
        bestDiff = diff;
      }
    }
    // The closest match is appended when there is one, even if it is already in the list. The
    // list can therefore hold a duplicate; it is empty only when sizes is.
    if (bestDiff < 100.0F)
      candidates.add(bestPoint);
    return candidates;
  }

  private Point findBestPreviewSizeValue(Camera.Parameters parameters, Point screenPoint)
  {
    // Unlike picture sizes, preview sizes are not passed through filterSupportSize first.
    List<Point> candidates = findBestPointSize(parameters.getSupportedPreviewSizes(), screenPoint);
    Point bestPoint;
    if ((candidates == null) || (candidates.isEmpty()))
    {
      bestPoint = new Point(parameters.getPreviewSize().width, parameters.getPreviewSize().height);
      return bestPoint;
    }
    // Largest area first
    Collections.sort(candidates, new Comparator<Point>()
    {
      public int compare(Point first, Point second)
      {
        return second.x * second.y - first.x * first.y;
      }
    });
    Iterator<Point> iterator = candidates.iterator();
    while (true)
    {
      boolean hasNext = iterator.hasNext();
      bestPoint = null;
      if (!hasNext)
        break;
      Point candidate = iterator.next();
      // The preview cap is 2500 on the longer side, above the picture cap of 2000.
      if (Math.max(candidate.x, candidate.y) > 2500)
        continue;
      bestPoint = candidate;
      break;
    }
    if (bestPoint == null)
      bestPoint = candidates.get(-1 + candidates.size());
    return bestPoint;
  }

  public Point getImageSize()
  {
    // Width is the picture width divided by the sample factor, and height keeps the preview's
    // aspect ratio: a picture 3264 wide with a 1920x1080 preview gives factor 2, width 1632 and
    // height 1632*1080/1920 = 918.
    int i = getInSampleSize();
    int j = (int)((float) this.cameraPicturePointResolution.x / i);
    return new Point(j, (int)((float) j * this.cameraPreviewPointResolution.y / this.cameraPreviewPointResolution.x));
  }

  public int getInSampleSize()
  {
    // Integer division, so widths below 3000 give 1 and 4000 gives 2; the result is never below 1.
    int i = this.cameraPicturePointResolution.x / 1500;
    if (i <= 1)
      i = 1;
    return i;
  }

  public int getJpegQuality()
  {
    return 100;
  }

  public void initFromCameraParameters(Camera camera)
  {
    Camera.Parameters parameters = camera.getParameters();
    DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
    int i = displayMetrics.widthPixels;
    int j = displayMetrics.heightPixels;
    // Swapping makes the screen point landscape, which matches how findBestPointSize compares
    // ratios.
    if (i < j)
    {
      int k = i;
      i = j;
      j = k;
    }
    this.screenResolution = new Point(i, j);
    this.cameraPreviewPointResolution = findBestPreviewSizeValue(parameters, this.screenResolution);
    this.cameraPicturePointResolution = findBestPictureSizeValue(parameters, this.screenResolution);
  }
}
