/*
 * Callback for a camera opened for preview. Open errors go to the render's error report. Once
 * parameters are set, the camera is connected to the render presenter with a
 * SwitchCameraConnectedCallback that carries those parameters.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.hardware.Camera;

import com.alipay.mobile.scan.arplatform.app.camera.CameraManager;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DRenderPresenter;

/**
 * 预览相机监听
 * 
 */
final class PreviewCameraCallback extends CameraManager.SimpleCallback
{
    /**
     * The Render.
     */
    final GeneralArRender render;

    /**
     * Instantiates a new Preview camera callback.
     *
     * @param render the render
     */
    PreviewCameraCallback(GeneralArRender render)
    {
        this.render = render;
    }

    @Override
    public final void onCameraOpen(Camera camera, int cameraId)
    {
    }

    @Override
    public final void onCameraOpenError()
    {
        render.reportCameraOpenError();
    }

    @Override
    public final void onParametersSetted(Camera cam, Camera.Parameters parameters)
    {
        // The connection is skipped when the presenter is gone or the render is no longer alive.
        if (render.renderPresenter != null && render.isAlive())
        {
            ((A3DRenderPresenter) render.renderPresenter).connectCamera(cam, new SwitchCameraConnectedCallback(this, parameters));
        }
    }
}
