package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.distinguishprod.common.service.gw.model.route.RouteResModelPB;

/**
 * 开始处理识别结果 Runnable
 * 
 */
final class ProcessResultRunnable implements Runnable
{
    /**
     * The Callback.
     */
    final ArAnimationListener callback;

    /**
     * Instantiates a new Process result runnable.
     *
     * @param callback the callback
     */
    ProcessResultRunnable(ArAnimationListener callback)
    {
        this.callback = callback;
    }

    /**
     * Posted 100 ms after animation type 3 ends.
     */
    @Override
    public final void run()
    {
        // 注意此时可能会 destroy 了 ARRender 却没有取消动画，导致开始识别
        if (callback.render.isAlive())
        {
            // Only the first entry of routeResArray is processed. Any further entries are ignored.
            callback.render.processArResult((RouteResModelPB) callback.routeResult.routeResArray.get(0));
        }
    }

}
