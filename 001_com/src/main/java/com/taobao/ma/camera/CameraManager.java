/*
 * Holds the open Camera together with its CameraConfiguration, built from the same Context, and
 * the preview and focus settings that other code reads and writes directly through public fields.
 * Its methods are null-safe wrappers: each does nothing while camera is null, and each logs
 * failures instead of throwing.
 */
package com.taobao.ma.camera;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.bqcscanservice.behavior.BehaviorBury;

import java.io.IOException;

public final class CameraManager {
  public final Context         context;
  public final CameraConfiguration configManager;
  public Camera                camera;
  public boolean               previewing;
  public boolean               safeMode;
  /**
   * -1 means no specific camera id has been requested.
   */
  public int                   requestedCameraId = -1;
  public int                   requestedWidth;
  public int                   requestedHeight;
  public AutoFocusManager      autoFocusManager;
  public long               lastFocusTime = 0;
  public long               autoFocusInterval = 2000;
  public int zoomLevel;
  public Rect framingRect;
  public Rect framingRectInPreview;

  public CameraManager(Context paramContext) {
    context = paramContext;
    configManager = new CameraConfiguration(paramContext);
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public boolean isOpen() {
    // Openness is judged only by a non-null camera reference; previewing is tracked separately.
    return camera != null;
  }

  /**
   * 设置扫描预览Surface
   */
  public void setPreviewTexture(SurfaceTexture texture) {
    if (camera == null) {
      return;
    }
    try {
      Logger.e("CameraManager", "setPreviewTexture : " + texture);
      camera.setPreviewTexture(texture);
    } catch (IOException e) {
      Logger.e("CameraManager", "setPreviewTexture exception: ", e);
        BehaviorBury.recordCameraSetPreviewFailed(e.getMessage());
    }
  }

  /**
   * 设置预览回调
   */
  public void setPreviewCallback(Camera.PreviewCallback cb) {
      if (camera != null) {
          try {
            // With the buffer variant, frames reach the callback only through buffers supplied
            // with Camera.addCallbackBuffer.
            camera.setPreviewCallbackWithBuffer(cb);
          } catch (Exception e) {
            Logger.e("CameraManager", e.getMessage(), e);
          }
      }
  }
}
