package com.alipay.mobile.scan.arplatform.app.render;

/**
 * 相机开启失败的通用异常处理
 * 
 */
final class ReportCameraErrorRunnable implements Runnable
{
    /**
     * The Render.
     */
    final GeneralArRender render;

    /**
     * Instantiates a new Report camera error runnable.
     *
     * @param render the render
     */
    ReportCameraErrorRunnable(GeneralArRender render)
    {
        this.render = render;
    }

    /**
     * Lets reportCameraOpenError run as a separate Runnable instead of inline.
     */
    @Override
    public final void run()
    {
        this.render.reportCameraOpenError();
    }
}
