package com.alipay.mobile.scan.arplatform.app.render;

/**
 * 通用异常处理Runnable
 * 
 */
final class CommonErrorFallbackRunnable implements Runnable
{
    /**
     * The Task.
     */
    final RouteRpcCallback task;

    /**
     * Instantiates a new Common error fallback runnable.
     *
     * @param task the task
     */
    CommonErrorFallbackRunnable(RouteRpcCallback task)
    {
        this.task = task;
    }

    /**
     * Same as CommonErrorRunnable: reports a common error with no result view.
     */
    @Override
    public final void run()
    {
        task.render.handleCommonError(null);
    }
}
