/*
 * Camera operations a face-capture screen uses: open a camera from a device setting, report
 * failures to a listener, feed frames to a callback, run preview into a surface, read the display
 * rotation, and stop.
 */
package com.alipay.mobile.security.faceauth.camera;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.alipay.mobile.security.faceauth.circle.protocol.DeviceSetting;

public abstract interface AndroidCamera
{
  public abstract int getCameraViewRotation();

  public abstract void openCamera(DeviceSetting setting);

  public abstract void setListener(AndroidCameraListener listener);

  public abstract void setPreviewCallback(Camera.PreviewCallback callback);

  public abstract void startPreview(SurfaceHolder holder, float ratio);

  public abstract void stopCamera();
}
