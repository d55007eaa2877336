/*
 * Runs on the render's handler after the AR camera closes. It logs the city code and the
 * foreground state, then asks the page callback to open the camera again.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.scan.arplatform.Logger;

/**
 * 相机关闭后再次开启相机
 * 
 */
final class ReopenCameraRunnable implements Runnable
{
    final CameraCloseCallback owner;

    ReopenCameraRunnable(CameraCloseCallback owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        Logger.d("GeneralArRender", "AR camera closed, postcode is " + owner.render.getCityCode()
                                      + ", appInForeground is " + owner.render.appInForeground);
        // A missing page callback also skips the reopen.
        if (owner.render.appInForeground && owner.render.pageCallback != null)
        {
            // 应用在前台时，才允许打开相机
            owner.render.pageCallback.openCamera(null);
        }
    }
}
