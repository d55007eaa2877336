/*
 * Singleton that feeds camera preview frames to an Ant3DView's SLAM parser. Callers connect the
 * camera parameters and view, may check isSupported, then call setup to pass the frame rate and
 * parameters to the view, and turn frames on with setEnabled. onCameraData forwards a frame only
 * after setup succeeded and enabling is on. disconnect clears the view, the parameters and both
 * flags, so setup must run again after reconnecting.
 */
package com.alipay.mobile.scan.arplatform.slam;

import android.graphics.ImageFormat;
import android.hardware.Camera;

import com.alipay.android.phone.slam.SlamParams;
import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;
import com.alipay.mobile.scan.arplatform.Logger;

public class SlamRecognitionInstance {
  private static final String TAG = "SlamRecognitionInstance";

  private static volatile SlamRecognitionInstance sInstance;

  private Ant3DView ant3DView = null;

  private Camera.Parameters parameters = null;

  private Camera.Size previewSize;

  private boolean isInited = false;

  private boolean isEnabled = false;

  public SlamRecognitionInstance() {
    Logger.d(TAG, "SlamRecognitionInstance()");
  }

  public static void destroyInstance(){
    sInstance = null;
  }

  public static SlamRecognitionInstance getInstance(){
    if(sInstance == null){
      synchronized (SlamRecognitionInstance.class) {
        if(sInstance == null){
          sInstance = new SlamRecognitionInstance();
        }
      }
    }
    return sInstance;
  }

  public void connect(Camera.Parameters parameters, Ant3DView ant3DView) {
    Logger.d(TAG, "connect()");
    this.ant3DView = ant3DView;
    this.parameters = parameters;
  }

  public void disconnect() {
    Logger.d(TAG, "disconnect()");
    isInited = false;
    isEnabled = false;
    ant3DView = null;
    parameters = null;
  }

  /**
   * Returns false when not connected, when the view rejects the parameters, when the preview
   * format is not NV21, or when either check throws.
   */
  public boolean isSupported() {
    Logger.d(TAG, "isSupported()");
    if (this.ant3DView == null || this.parameters == null) {
      return false;
    }

    boolean supported = true;

    try {
      if (!ant3DView.supportSlam(parameters)) {
        Logger.e(TAG, "isSupported() false: ant3DView.supportSlam()");
        supported = false;
      } else if (parameters.getPreviewFormat() != ImageFormat.NV21) {
        Logger.e(TAG, "isSupported() false: parameters.getPreviewFormat() != ImageFormat.NV21");
        supported = false;
      }
    } catch (Throwable e) {
      Logger.e(TAG, "isSupported exception:" + e);
      supported = false;
    }

    if (supported) {
      Logger.d(TAG, "isSupported() " + supported);
    }

    return supported;
  }

  public void onCameraData(byte[] data, int offset, int length) {
    if (!isInited) {
      return;
    }

    if (!isEnabled) {
      return;
    }
    // NV21帧长度应为 宽*高*3/2，不一致的帧直接跳过
    if (previewSize != null && previewSize.width * previewSize.height * 3/2 != data.length) {
      // For a 640x480 preview the expected length is 640*480*3/2 = 460800 bytes; with no preview
      // size set, every frame passes this check.
      Logger.d(TAG, "Skip frame, preview size not match, expected data length " + (previewSize.width * previewSize.height * 3/2) + ", actual data length " + data.length);
      return;
    }

    if (ant3DView != null) {
      ant3DView.slamParseCameraData(data, offset, length);
    }
  }

  public void setEnabled(boolean enable) {
    isEnabled = enable;
  }

  public void setPreviewSize(Camera.Size previewSize) {
    this.previewSize = previewSize;
  }

  public boolean setup() {
    Logger.d(TAG, "initialize()");

    if (ant3DView == null || parameters == null) {
      return false;
    }

    try {
      int[] previewFpsRange = new int[2];
      parameters.getPreviewFpsRange(previewFpsRange);
      SlamParams params = new SlamParams();
      // Uses the larger end of the preview range in the camera's own units, so a range of 15000 to
      // 30000 gives 30000.
      params.fps = Math.max(previewFpsRange[0], previewFpsRange[1]);
      params.cameraParams = parameters;
      ant3DView.setSlamParams(params);

      // Set only once setSlamParams returns without throwing, so after a failed setup onCameraData
      // keeps dropping frames.
      isInited = true;
    } catch (Throwable e) {
      Logger.e(TAG, "isSupported exception:" + e);
      return false;
    }

    return true;
  }
}
