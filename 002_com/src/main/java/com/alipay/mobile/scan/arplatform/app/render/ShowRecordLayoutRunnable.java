package com.alipay.mobile.scan.arplatform.app.render;

/**
 * 展示录制布局
 * 
 */
final class ShowRecordLayoutRunnable implements Runnable
{
    /**
     * The Render.
     */
    final GeneralArRender render;

    /**
     * Instantiates a new Show record layout runnable.
     *
     * @param render the render
     */
    ShowRecordLayoutRunnable(GeneralArRender render)
    {
        this.render = render;
    }

    @Override
    public final void run()
    {
        // Skipped when there is no scan view. Otherwise it shows the video layout, starts the
        // recording animation and hides the share view.
        if (render.arScanView != null)
        {
            render.arScanView.showShotAndRecordLayout(render.mInitParams, "VIDEO", false);
            render.arScanView.startRecordingAnimation();
            render.arScanView.hideShareView(true);
        }
    }
}
