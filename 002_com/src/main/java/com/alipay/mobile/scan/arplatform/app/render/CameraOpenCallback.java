/*
 * Handles the AR camera opened by GeneralCameraListener. Opening and failures are logged with the
 * render's city code, and failures are reported to the render. Once parameters are set, the camera
 * goes to the render presenter to be connected. All render state is reached through the owning
 * listener's render.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.hardware.Camera;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.camera.CameraManager;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DRenderPresenter;

/**
 * 相机开启后设置参数
 * 
 */
final class CameraOpenCallback extends CameraManager.SimpleCallback
{
    /**
     * The Outer.
     */
    final GeneralCameraListener outer;

    /**
     * Instantiates a new Camera open callback.
     *
     * @param cameraListener the camera listener
     */
    CameraOpenCallback(GeneralCameraListener cameraListener)
    {
        this.outer = cameraListener;
    }

    @Override
    public final void onCameraOpen(Camera camera, int cameraId)
    {
        Logger.d("GeneralArRender", "AR camera opened, postcode is " + this.outer.render.getCityCode());
    }

    @Override
    public final void onCameraOpenError()
    {
        Logger.d("GeneralArRender", "AR camera open error, postcode is " + this.outer.render.getCityCode());
        outer.render.reportCameraOpenError();
    }

    @Override
    public final void onParametersSetted(Camera camera, Camera.Parameters parameters)
    {
        // Parameters that arrive after the render has left the tab entry or is no longer alive are
        // ignored, so a late callback cannot connect the camera to a dead render.
        if (!outer.render.tabEntry || !outer.render.isAlive())
        {
            return;
        }
        Logger.d("GeneralArRender", "AR camera parameters setted, postcode is " + this.outer.render.getCityCode());
        ((A3DRenderPresenter) this.outer.render.renderPresenter).connectCamera(camera, new CameraConnectedCallback(this, parameters));
    }
}
