package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.mobile.scan.arplatform.app.util.ARState;

/**
 * 设置当前状态为 RENDERING
 *
 */
final class SetRenderingRunnable implements Runnable
{
    /**
     * The Callback.
     */
    final ArAnimationListener callback;

    /**
     * Instantiates a new Set rendering runnable.
     *
     * @param callback the callback
     */
    SetRenderingRunnable(ArAnimationListener callback)
    {
        this.callback = callback;
    }

    /**
     * Posted 100 ms after animation type 4 ends. The state changes only while the render is alive.
     */
    @Override
    public final void run()
    {
        // 注意此时可能已 destroy 了 ARRender 却没有取消动画
        if (callback.render.isAlive())
        {
            callback.render.setCurState(ARState.RENDERING);
        }
    }
}
