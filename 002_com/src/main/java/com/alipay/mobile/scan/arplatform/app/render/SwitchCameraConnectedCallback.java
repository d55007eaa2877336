/*
 * Finishes a camera switch when Ant3DView reports the new camera connected, and reaches the render
 * through PreviewCameraCallback. If the render is alive, it clears isCameraSwitching, re-enables
 * preview, scanning and focus, and remaps the scan region for the new parameters. It then
 * schedules the blur to hide after 500 ms and gives both presenters the new facing, preview size
 * and orientation. GPU info is ignored.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.hardware.Camera;

import com.alipay.android.phone.wallet.ant3d.widget.Ant3DView;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DEnginePresenter;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DRenderPresenter;

import java.util.Map;

class SwitchCameraConnectedCallback implements Ant3DView.CameraCallback {

  final PreviewCameraCallback outer;

  private final Camera.Parameters parameters;

  SwitchCameraConnectedCallback(PreviewCameraCallback outer, Camera.Parameters parameters) {
    this.outer = outer;
    this.parameters = parameters;
  }

  @Override
  public void onConnected(Camera camera) {
    Logger.d(GeneralArRender.TAG, "onConnected: camera=" + camera);
    if (!outer.render.isAlive()) {
      return;
    }

    // Unlike the first-open path, tab switching is not re-enabled here and no open checker is
    // cancelled, since switchCamera arms none.
    outer.render.isCameraSwitching = false;
    // 设置预览回调
    outer.render.cameraManager.setPreviewCallback();
    // 启动扫码
    outer.render.cameraManager.setScanEnabled(true);
    // 开启对焦
    outer.render.cameraManager.startFocus();
    // 设置ScanRegion
    outer.render.setScanRegion(parameters);
    // 延迟 500ms 执行
    outer.render.handler.postDelayed(new HideBlurRunnable(this), 500L);
    ((A3DRenderPresenter) outer.render.renderPresenter).onSwitchCameraEvent(
        outer.render.getCameraFacing());

    ((A3DRenderPresenter) outer.render.renderPresenter).updateCameraInfo(
        outer.render.getCameraFacing(), outer.render.getCameraPreviewSize());
    ((A3DEnginePresenter) outer.render.enginePresenter).setCameraInfo(
        outer.render.getCameraOrientation(), outer.render.getCameraFacing());
  }

  @Override
  public void onGPUInfoReady(Map map) {

  }
}
