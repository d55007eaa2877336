/*
 * Once the AR camera closes, resets the render's camera manager and posts a ReopenCameraRunnable
 * on the render's handler so the camera is opened again.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.scan.arplatform.app.camera.CameraManager;

/**
 * 关闭相机后，再次开启相机
 * 
 */
final class CameraCloseCallback extends CameraManager.SimpleCallback
{
    final GeneralArRender render;

    CameraCloseCallback(GeneralArRender render)
    {
        this.render = render;
    }

    @Override
    public final void onCameraClose()
    {
        render.cameraManager.reset();
        // Without a handler nothing reopens the camera.
        if (render.handler != null)
        {
            render.handler.post(new ReopenCameraRunnable(CameraCloseCallback.this));
        }
    }
}
