/*
 * Builds camera Parameters from the default shared preferences and per-device rules, then applies
 * them and a display orientation to a given Camera. setDesiredParameters is the entry point: it
 * sets torch and exposure through setBestParameters, then focus and optional effects, resolves
 * previewOrientation, and picks formats and sizes. cameraResolution must be set before the call;
 * after setParameters it is overwritten with the preview size the camera reports. focusMode and
 * previewOrientation keep the result for callers.
 */
package com.taobao.ma.camera;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Build;
import android.preference.PreferenceManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.bqcscanservice.behavior.BehaviorBury;
import com.taobao.ma.camera.util.CameraParameterSetter;
import com.taobao.ma.camera.util.DeviceCompat;
import com.taobao.ma.camera.util.OrientationCompat;

import java.util.List;
import java.util.Map;

public final class CameraConfiguration {

  /**
   * Requested preview size; it must be non-null before setDesiredParameters, which reads it and
   * rewrites it in place.
   */
  public Point          cameraResolution;
  public final Context  context;
  public boolean        defaultEnabled = true;
  public String         focusMode;
  /**
   * Keys have the form BRAND|MODEL|DISPLAY and values are display orientations in degrees; a
   * matching entry overrides every other rule. It may be null.
   */
  public Map<String, Integer> devRotationMap;
  /**
   * Set true to revert the broken focus device compatibility.
   */
  public boolean        disableBrandCompat;
  /**
   * Stays at the default of 90 until setDesiredParameters resolves it.
   */
  public int            previewOrientation;
  private Point         pictureSize;
  public Point          screenResolution;
  public boolean        useZoom  = true;

  CameraConfiguration(Context context1) {
    context = context1;
    previewOrientation = 90;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * The torch is always set. Exposure changes only when not in safe mode and
   * preferences_disable_exposure is stored as false, because its default of true disables them.
   */
  public final void setBestParameters(Parameters paramertes,boolean isFrontLightOn,boolean safeMode) {
    CameraParameterSetter.setTorch(paramertes, isFrontLightOn);

    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    if (!safeMode && !defaultSharedPreferences.getBoolean("preferences_disable_exposure", true)) {
      CameraParameterSetter.setExposure(paramertes, isFrontLightOn);
    }
  }

  /**
   * index is the camera id later passed to Camera.getCameraInfo when no table gives an
   * orientation.
   */
  public final void setDesiredParameters(Camera camera,boolean safeMode, int index) {
    Parameters parameters = camera.getParameters();
    // With no parameters nothing is configured, and focusMode and previewOrientation keep their
    // old values.
    if (parameters == null) {
      Logger.w("CameraConfiguration",
          "Device error: no camera parameters are available. Proceeding without configuration.");
      return;
    }
    if (safeMode) {
      Logger
          .w("CameraConfiguration", "In camera config safe mode -- most settings will not be honored");
    }
    SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    boolean isFrontLightOn = false;
    // AUTO and OFF both leave the torch flag false; only ON turns it on.
    FrontLightMode frontLightMode = FrontLightMode.getFrontLightMode(defaultSharedPreferences);
    if (frontLightMode == FrontLightMode.ON) {
      isFrontLightOn = true;
    }
    setBestParameters(parameters, isFrontLightOn, safeMode);

    // Set up auto-focus.
    boolean setFocusAuto = defaultSharedPreferences.getBoolean("preferences_auto_focus", true);

    // preferences_disable_continuous_focus 为 false 表示开启连续聚焦
    boolean disableContinuous = defaultSharedPreferences
        .getBoolean("preferences_disable_continuous_focus", true);
    // The flag passed to setFocus copies the preference, default true, and is forced to false on
    // devices DeviceCompat lists unless disableBrandCompat is set.
    boolean isFoucus = disableContinuous;
    if (!disableBrandCompat && DeviceCompat.isBrokenFocusDevice(Build.BRAND, Build.MODEL)) {
      isFoucus = false;
    }
    CameraParameterSetter.setFocus(parameters, setFocusAuto, isFoucus, safeMode);

    // The mode is read back from the parameters, so it holds what setFocus left rather than what
    // was asked for.
    this.focusMode = parameters.getFocusMode();//得到设置的聚焦模式
    if (!safeMode) {
      //预览图像反色
      if (defaultSharedPreferences.getBoolean("preferences_invert_scan", false)) {
        CameraParameterSetter.setInvertColor(parameters);
      }

      // Barcode scene mode and the metering group both default to off; each applies only when its
      // preference is stored as false and safe mode is off.
      if (!defaultSharedPreferences.getBoolean(
          "preferences_disable_barcode_scene_mode", true)) {
        CameraParameterSetter.setBarcodeSceneMode(parameters);
      }
      if (!defaultSharedPreferences.getBoolean("preferences_disable_metering", true)) {
        CameraParameterSetter.setFocusArea(parameters);
        CameraParameterSetter.setMeteringArea(parameters);
        CameraParameterSetter.setVideoStabilization(parameters);
      }
    }
    try {
      // For example, brand A, model B and display C give the key "A|B|C".
      String devName = Build.BRAND + "|" + Build.MODEL + "|" + Build.DISPLAY;

      Logger.d("CameraConfiguration", "The devName is " + devName);
      int compatRotation = -1;
      Integer compatRotationInteger = null;
      // Order of lookup: devRotationMap first, then the OrientationCompat table, where a negative
      // result means no entry, then the camera's own CameraInfo.
      if (devRotationMap != null && devRotationMap.containsKey(devName)) {
        compatRotationInteger = devRotationMap.get(devName);
      }
      if (compatRotationInteger != null) {
        compatRotation = compatRotationInteger.intValue();
        Logger.d("CameraConfiguration", "The compatible rotation is " + compatRotation);
        previewOrientation = compatRotation;
        BehaviorBury.recordPreviewOrientationCompatible(devName, previewOrientation);
      } else {
        /*********************** 从本地提前配置方向映射表，无可用的compatRotationInteger，获取 ******************/
        compatRotation = OrientationCompat.getCompatibleOrientation(devName);
        previewOrientation = compatRotation;
        if (compatRotation >= 0) {
          BehaviorBury.recordPreviewOrientationLocalCompatible(devName, previewOrientation);
        } else {
          Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
          Camera.getCameraInfo(index, cameraInfo);
          Logger.d("CameraConfiguration", "getCameraPreviewOrientation(orientation : "
              + (cameraInfo.orientation) + ")");
          // For example, a front camera with orientation 270 gives (360 - 270) % 360 = 90, and a
          // back camera with 90 gives (90 + 360) % 360 = 90.
          previewOrientation = cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? (360 - cameraInfo.orientation % 360)
              % 360 : (cameraInfo.orientation + 360) % 360;
          compatRotation = previewOrientation;
          // 老的方向都不满足
          if (previewOrientation != 90 && previewOrientation != 270) {
            BehaviorBury.recordPreviewOrientationOld(devName, compatRotation);

            if (Build.MODEL != null) {
              Logger.d("CameraConfiguration", "The device is " + Build.BRAND + ", " + Build.MODEL);
              if (Build.MODEL.contains("M9") && Build.BRAND.contains("Meizu")) {
                previewOrientation = 180;
              } else {
                previewOrientation = 90;
              }
            }
          } else {
            BehaviorBury.recordPreviewOrientationNewCal(devName, compatRotation);
          }
        }
      }
      // Every branch above ends here, so the chosen orientation is always applied to the preview
      // display.
      camera.setDisplayOrientation(previewOrientation);

    } catch (Exception e) {
      // When resolving or applying the orientation throws, the display orientation is left as it
      // was and only the captured picture rotation is set to 90; previewOrientation may already
      // hold a partly resolved value.
      parameters.setRotation(90);
    } catch (NoSuchMethodError e) {
      parameters.setRotation(90);
    }
    // Order of preference is JPEG, then RGB_565, then NV21; if none is supported, 0 is passed to
    // setPictureFormat.
    int pictureFormat = 0;
    List<Integer> supportPictureFormats = parameters.getSupportedPictureFormats();
    //图像格式
    if (supportPictureFormats.contains(Integer.valueOf(ImageFormat.JPEG))) {
      pictureFormat = ImageFormat.JPEG;
    } else if (supportPictureFormats.contains(Integer.valueOf(ImageFormat.RGB_565))) {
      pictureFormat = ImageFormat.RGB_565;
    } else if (supportPictureFormats.contains(Integer.valueOf(ImageFormat.NV21))) {
      pictureFormat = ImageFormat.NV21;
    }
    List<Integer> supportPreviewFormats = parameters.getSupportedPreviewFormats();
    //预览图像格式
    int previewFormat = -1;
    if (supportPreviewFormats.contains(Integer.valueOf(ImageFormat.NV21))) {
      previewFormat = ImageFormat.NV21;
    } else if (supportPreviewFormats.contains(Integer.valueOf(ImageFormat.YV12))) {
      previewFormat = ImageFormat.YV12;
    }

    if (previewFormat >= 0) {
      parameters.setPreviewFormat(previewFormat);
    }
    // 是否使用可变焦
    if (useZoom) {
      Logger.d("CameraConfiguration", "Use Zoom");
    }

    parameters.setPictureFormat(pictureFormat);
    // The picture size is chosen from the supported sizes and depends on the resolved
    // previewOrientation.
    pictureSize = CameraParameterSetter.getBestPictureSize(parameters, previewOrientation);
    parameters.setPictureSize(pictureSize.x, pictureSize.y);
    parameters.setPreviewSize(cameraResolution.x, cameraResolution.y);
    camera.setParameters(parameters);
    // The size is read back after setParameters because the camera may use a different one; for
    // example, a request for 1920x1080 that the camera reports as 1280x720 leaves cameraResolution
    // at 1280x720.
    Camera.Size theoryPreviewSize = camera.getParameters().getPreviewSize();
    if (theoryPreviewSize != null
        && (cameraResolution.x != theoryPreviewSize.width || cameraResolution.y != theoryPreviewSize.height)) {
      cameraResolution.x = theoryPreviewSize.width;
      cameraResolution.y = theoryPreviewSize.height;
    }
  }

}
