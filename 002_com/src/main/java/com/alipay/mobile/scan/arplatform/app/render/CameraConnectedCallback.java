/*
 * Handles the two camera events Ant3DView reports after a camera is opened, and reaches the render
 * through two outer hops (outer.outer.render). When the camera connects, it cancels the
 * open-timeout checker and clears the switching flag. It then enables preview, scanning and focus,
 * maps the scan region, re-enables tab switching, passes orientation, facing and preview size to
 * both presenters, and starts two MainLink phases. GPU info is reported as a behavior event, with
 * each map entry added as an extra parameter.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.hardware.Camera;

import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.bury.BuryPoint;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DEnginePresenter;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DRenderPresenter;

import java.util.Map;
import java.util.Set;

class CameraConnectedCallback implements Ant3DView.CameraCallback {

  /**
   * Parameters taken when the camera was opened. They may be null, in which case setScanRegion
   * returns early and the preview-format bury point is skipped.
   */
  private final Camera.Parameters parameters;

  final CameraOpenCallback outer;

  CameraConnectedCallback(CameraOpenCallback outer, Camera.Parameters parameters) {
    this.outer = outer;
    this.parameters = parameters;
  }


  @Override
  public void onConnected(Camera camera) {
    // Ignores a connection when the page was not entered through the tab or the render is no
    // longer alive, so a page that is gone is not reconfigured.
    if (!this.outer.outer.render.tabEntry || !this.outer.outer.render.isAlive()) {
      return;
    }
    Logger.d(GeneralArRender.TAG, "onConnected: camera=" + camera);
    // The camera connected in time, so the pending cameraOpenChecker is removed and the
    // open-timeout report cannot fire.
    this.outer.outer.render.unScheduleCameraOpenChecker();
    // Ends the switch begun by switchToArCamera or switchToScanCamera, both of which set this flag
    // to true.
    this.outer.outer.render.isCameraSwitching = false;
    // 设置预览回调
    this.outer.outer.render.cameraManager.setPreviewCallback();
    // 启动扫码
    this.outer.outer.render.cameraManager.setScanEnabled(true);
    // 开启对焦
    this.outer.outer.render.cameraManager.startFocus();
    // 设置ScanRegion
    this.outer.outer.render.setScanRegion(parameters);
    // 恢复bottom tab切换.
    this.outer.outer.render.pageCallback.setTabSwitchEnable(true);
    // 设置相机方向
    ((A3DEnginePresenter) this.outer.outer.render.enginePresenter).setCameraInfo(
        this.outer.outer.render.getCameraOrientation(), this.outer.outer.render.getCameraFacing());
    // recognize.
    ((A3DRenderPresenter) this.outer.outer.render.renderPresenter).updateCameraInfo(this.outer.outer.render.getCameraFacing(),
            this.outer.outer.render.getCameraPreviewSize());
    // MainLink 打点
    MainLinkRecorder.getInstance().startLinkRecordPhase(
        "LINK_ARPLATFORM",
        "PHASE_ARPLATFORM_LOCAL_RECOGNIZE");
    MainLinkRecorder.getInstance().startLinkRecordPhase(
        "LINK_ARPLATFORM",
        "PHASE_ARPLATFORM_STATIC_IMAGE_RETURN");
    if (parameters != null) {
      // 记录下得到的预览数据的Format格式，用来分析不同手机类型对Format的支持情况
      BuryPoint.cameraPreviewFormat(parameters.getPreviewFormat());
    }

  }

  @Override
  public void onGPUInfoReady(Map map) {
    // report gpu info.
    Logger.d(GeneralArRender.TAG, "onGPUInfoReady");
    try {
      if (map != null) {
        Behavor behavor = new Behavor();
        behavor.setUserCaseID("UC-ARPlatform-2018");
        behavor.setSeedID("arPlatformGpuInfo");
        // The map is raw, so each key and value is cast to String. A non-String entry throws
        // ClassCastException, which the catch below logs, and the event is then not sent.
        Set<Map.Entry> kes = map.entrySet();
        for (Map.Entry en : kes) {
          behavor.addExtParam((String) en.getKey(), (String) en.getValue());
        }
        LoggerFactory.getBehavorLogger().event("ARPlatform", behavor);
      }

    } catch (Throwable tr) {
      Logger.e(GeneralArRender.TAG, "report gpu info failed:" + tr);
    }
  }
}
