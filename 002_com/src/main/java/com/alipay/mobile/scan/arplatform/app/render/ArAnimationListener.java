package com.alipay.mobile.scan.arplatform.app.render;

import com.alipay.distinguishprod.common.service.gw.result.route.RouteResResultPB;
import com.alipay.mobile.scan.arplatform.app.ui.ScanAnimationView;

/**
 * AR 渲染入场动画监听
 * 
 */
final class ArAnimationListener implements ScanAnimationView.AnimationCallback
{
    /**
     * The Route result.
     */
    final RouteResResultPB routeResult;
    /**
     * The Render.
     */
    final A3DArRender      render;

    /**
     * Instantiates a new Ar animation listener.
     *
     * @param render      the render
     * @param routeResult the route result
     */
    ArAnimationListener(A3DArRender render, RouteResResultPB routeResult)
    {
        this.render = render;
        this.routeResult = routeResult;
    }

    /**
     * Nothing happens when an animation starts. Only the end is handled.
     */
    @Override
    public void onAnimationStart(int aniType)
    {

    }

    @Override
    public void onAnimationEnd(int aniType)
    {
        // Only animation types 3 and 4 lead to follow-up work. Other types are ignored.
        if (aniType == 3)
        {
            // 动画结束后延迟 100ms 处理识别结果
            if (render.handler != null)
            {
                // If the render has no handler, nothing is posted and that step never runs.
                render.handler.postDelayed(new ProcessResultRunnable(ArAnimationListener.this), 100);
            }
        }
        else if (aniType == 4)
        {
            // 动画结束后延迟 100ms 进入渲染状态
            if (render.handler != null)
            {
                render.handler.postDelayed(new SetRenderingRunnable(ArAnimationListener.this), 100);
            }
        }
    }
}
