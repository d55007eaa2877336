package com.alipay.mobile.scan.arplatform.app.render;

/**
 * 公共错误处理 Runnable
 * 
 */
final class CommonErrorRunnable implements Runnable
{
    /**
     * The Task.
     */
    final RouteRpcCallback task;

    /**
     * Instantiates a new Common error runnable.
     *
     * @param task the task
     */
    CommonErrorRunnable(RouteRpcCallback task)
    {
        this.task = task;
    }

    /**
     * Passes no result view, unlike the render-mode branch of RouteResultRunnable.
     */
    @Override
    public final void run()
    {
        task.render.handleCommonError(null);
    }
}
