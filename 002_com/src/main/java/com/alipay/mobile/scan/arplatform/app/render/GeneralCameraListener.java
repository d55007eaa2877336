package com.alipay.mobile.scan.arplatform.app.render;

import android.hardware.Camera;

import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.config.PageListener;

/**
 * 相机监听
 * 
 */
final class GeneralCameraListener implements PageListener.CameraCallback
{
    /**
     * The Render.
     */
    final GeneralArRender render;

    /**
     * Instantiates a new General camera listener.
     *
     * @param render the render
     */
    GeneralCameraListener(GeneralArRender render)
    {
        this.render = render;
    }

    /**
     * Reopens the AR camera with the same facing, but only while this render is the active tab and
     * alive.
     */
    @Override
    public void onCameraClose()
    {
        // Serialises close callbacks on this listener instance.
        synchronized (this)
        {
            if (!render.tabEntry || !render.isAlive())
            {
                return;
            }

            Logger.d("GeneralArRender", "SCAN camera closed, postcode is " + render.getCityCode());
            if (render.cameraManager != null)
            {
                render.cameraManager.openCamera(render.cameraManager.getCameraFacing(), new CameraOpenCallback(this));
            }
        }
    }

    @Override
    public void onCameraReady(Camera c)
    {
        Logger.d("GeneralArRender", "onCameraReady, camera is " + c);
        // isCameraReady is set before the guard, so readiness is recorded even when the switch
        // below is skipped.
        render.isCameraReady = true;
        // 在 tab 渲染时，才切换显示的相机
        if (!render.tabEntry || !render.isAlive())
        {
            return;
        }

        render.switchToArCamera();
    }

    /**
     * This render opens its own AR camera through cameraManager, so the scan camera's events
     * leave it as it is.
     */
    @Override
    public void onStartOpenNewCamera()
    {
    }

    @Override
    public void onScanCameraReady(Camera camera)
    {
    }
}
