package com.alipay.mobile.scan.arplatform.app.render;

/**
 * 隐藏模糊背景，并允许切换相机与 tab
 * 
 */
final class HideBlurRunnable implements Runnable
{
    final SwitchCameraConnectedCallback callback;

    /**
     * Instantiates a new Hide blur runnable.
     * @param callback the camera connect callback
     */
    HideBlurRunnable(SwitchCameraConnectedCallback callback)
    {
        this.callback = callback;
    }

    /**
     * Runs after the preview camera connects. Hiding the blur and re-enabling camera and tab
     * switching happen together, and all are skipped once the render is dead.
     */
    @Override
    public final void run()
    {
        if (this.callback.outer.render.isAlive())
        {
            // 相机连接完成后隐藏模糊背景
            this.callback.outer.render.arScanView.hideBlur();

            // 允许切换相机和 tab
            this.callback.outer.render.arScanView.setCameraSwitchEnabled(true);
            this.callback.outer.render.pageCallback.setTabSwitchEnable(true);
        }
    }
}
