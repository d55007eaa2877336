/*
 * Wraps one shared android.hardware.Camera for the face screen: openCamera picks and opens a
 * camera, startPreview sizes, orients and focuses it and starts preview into a surface, and
 * stopCamera releases it. Register the listener before opening, because open, parameter and
 * preview failures are reported only through it, as error 1014. startPreview does nothing until
 * openCamera has succeeded, and the preview size and rotation it picks are read back through the
 * getters. stopCamera clears both listener and context, so getInstance must supply a context again
 * before the next preview.
 */
package com.alipay.mobile.security.faceauth.camera;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import com.alipay.mobile.security.bio.utils.BioLog;
import com.alipay.mobile.security.bio.utils.CamParaUtil;
import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;

import java.util.List;

public class CameraMgr
  implements AndroidCamera
{
  /**
   * Process-wide instance, created lazily under the class lock in getInstance.
   */
  private static CameraMgr instance = null;
  private Camera camera;
  private AndroidCameraListener listener;
  private Context context = null;
  private int viewRotation = 0;
  private int cameraId;
  private int cameraNumber;
  private Object lock = new Object();
  /**
   * Set only after startPreview fully succeeds and cleared by stopCamera, so a second startPreview
   * cannot reconfigure a running preview.
   */
  private boolean previewing = false;
  private Camera.Parameters parameters = null;
  /**
   * Stays null until startPreview picks a size, and while null the width and height getters return
   * 0.
   */
  private Camera.Size previewSize = null;
  /**
   * Default used when openCamera receives null; any non-null setting replaces it.
   */
  private DeviceSetting deviceSetting = new DeviceSetting();

  private CameraMgr(Context context)
  {
    if (context == null)
      throw new IllegalArgumentException("Context can't be null");
    this.context = context;
  }

  /**
   * The constructor rejects a null context only when the instance is first created; every call,
   * later ones included, replaces the stored context with the one passed.
   */
  public static CameraMgr getInstance(Context context)
  {
    synchronized (CameraMgr.class)
    {
      if (instance == null)
        instance = new CameraMgr(context);
      CameraMgr current = instance;
      current.initContext(context);
      return instance;
    }
  }

  public int getCameraNumber()
  {
    return this.cameraNumber;
  }

  public int getCameraViewRotation()
  {
    return this.viewRotation;
  }

  public int getPreviewHeight()
  {
    Camera.Size size = this.previewSize;
    int height = 0;
    if (size != null)
      height = this.previewSize.height;
    return height;
  }

  public int getPreviewWidght()
  {
    Camera.Size size = this.previewSize;
    int width = 0;
    if (size != null)
      width = this.previewSize.width;
    return width;
  }

  public void initContext(Context context)
  {
    this.context = context;
  }

  public void openCamera(DeviceSetting setting)
  {
    if (setting != null)
      this.deviceSetting = setting;
    int count = Camera.getNumberOfCameras();
    this.cameraNumber = count;
    int id;
    // Auto mode takes id 1 when more than one camera exists, else 0: with 2 cameras it opens id 1,
    // with 1 camera it opens id 0.
    if (this.deviceSetting.isCameraAuto())
      if (count > 1)
        id = 1;
      else
        id = 0;
    else
      id = this.deviceSetting.getCameraID();
    BioLog.i("openCamera");
    try
    {
      // cameraId changes only when open succeeds, so a failed open leaves the previous camera and
      // id in place.
      this.camera = Camera.open(id);
      this.cameraId = id;
    }
    catch (Exception exception)
    {
      if (this.listener != null)
        this.listener.onError(1014);
    }
    catch (Throwable throwable)
    {
      if (this.listener != null)
        this.listener.onError(1014);
    }
  }

  public void setListener(AndroidCameraListener listener)
  {
    this.listener = listener;
  }

  public void setPreviewCallback(Camera.PreviewCallback callback)
  {
    if (this.camera != null)
      try
      {
        this.camera.setPreviewCallback(callback);
      }
      catch (RuntimeException exception)
      {
        if (this.listener != null)
          this.listener.onError(1014);
      }
  }

  public void startPreview(SurfaceHolder holder, float ratio)
  {
    BioLog.d("startPreview...");
    if ((!this.previewing) && (this.camera != null))
    {
      try
      {
        Camera.Parameters params = this.camera.getParameters();
        this.parameters = params;
        params.setPictureFormat(256);
        Camera.Parameters current = this.parameters;
        Camera.Size size;
        if (current != null)
        {
          // Picture size is set before preview size; both are chosen from the supported lists for
          // the requested ratio with the same 600 argument.
          size = CamParaUtil.getInstance().getPropPictureSize(this.parameters.getSupportedPictureSizes(), ratio, 600);
          if (size != null)
            this.parameters.setPictureSize(size.width, size.height);
        }
        if (this.parameters != null)
        {
          size = CamParaUtil.getInstance().getPropPreviewSize(this.parameters.getSupportedPreviewSizes(), ratio, 600);
          // Stored even when null, so the getters report 0 when no preview size is found.
          this.previewSize = size;
          if (size != null)
            this.parameters.setPreviewSize(size.width, size.height);
        }
      }
      catch (Exception exception)
      {
        AndroidCameraListener cameraListener = this.listener;
        if (cameraListener != null)
          cameraListener.onError(1014);
        return;
      }
      int rotation;
      if (this.deviceSetting != null)
      {
        DeviceSetting setting = this.deviceSetting;
        if (setting == null)
          throw new IllegalArgumentException("deviceSetting can't be null");
        if (setting.isDisplayAuto())
        {
          int id = this.cameraId;
          Camera.CameraInfo info = new Camera.CameraInfo();
          Camera.getCameraInfo(id, info);
          // Display rotation index 0 to 3 becomes 0, 90, 180 or 270 degrees.
          switch (((WindowManager)this.context.getSystemService("window")).getDefaultDisplay().getRotation())
          {
          default:
            rotation = 0;
            break;
          case 0:
            rotation = 0;
            break;
          case 1:
            rotation = 90;
            break;
          case 2:
            rotation = 180;
            break;
          case 3:
            rotation = 270;
          }
          // the front-facing preview is mirrored, so its orientation is compensated the other way
          if (info.facing == 1)
          {
            // Example: orientation 270 at display rotation 90 gives (360 - 360 % 360) % 360 = 0.
            rotation = (360 - (rotation + info.orientation) % 360) % 360;
          }
          else
          {
            // Example: back camera orientation 90 at display rotation 0 gives (90 - 0 + 360) % 360
            // = 90.
            rotation = (info.orientation - rotation + 360) % 360;
          }
        }
        else
        {
          rotation = this.deviceSetting.getDisplayAngle();
        }
        // Saved before the call below, so getCameraViewRotation returns the intended angle even if
        // applying it fails, which is only logged.
        this.viewRotation = rotation;
        try
        {
          this.camera.setDisplayOrientation(rotation);
        }
        catch (Exception exception)
        {
          BioLog.e(exception.toString());
        }
      }
      // Continuous video focus is set only when the camera lists it; otherwise the focus mode is
      // left as reported.
      List focusModes = this.parameters.getSupportedFocusModes();
      if (focusModes != null)
        if (focusModes.contains("continuous-video"))
          this.parameters.setFocusMode("continuous-video");
        else
          focusModes.contains("auto");
      try
      {
        // Parameters are applied before the surface is attached and preview started; a failure in
        // any of these reports 1014 and leaves previewing false, so the call can be retried.
        this.camera.setParameters(this.parameters);
        this.camera.setPreviewDisplay(holder);
        this.camera.startPreview();
      }
      catch (Exception exception)
      {
        BioLog.e(exception.toString());
        AndroidCameraListener cameraListener = this.listener;
        if (cameraListener != null)
          this.listener.onError(1014);
        return;
      }
      this.previewing = true;
    }
  }

  public void stopCamera()
  {
    // Cleared first, so no error callback reaches the listener once stopping begins.
    this.listener = null;
    // Release happens whenever a camera is open, whether or not preview is running.
    if (this.camera != null)
      synchronized (this.lock)
      {
        try
        {
          this.camera.setOneShotPreviewCallback(null);
          this.camera.setPreviewCallback(null);
          this.camera.stopPreview();
          this.camera.release();
          this.camera = null;
        }
        catch (Exception exception)
        {
          BioLog.e(exception.toString());
        }
        // Reset even when release threw, so a later startPreview is not blocked.
        this.previewing = false;
        this.context = null;
        return;
      }
  }
}
