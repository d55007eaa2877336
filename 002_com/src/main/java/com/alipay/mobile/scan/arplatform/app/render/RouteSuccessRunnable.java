/*
 * Handles a successful recognition route request on the render's thread. After the stamp check it
 * stores the route result and the Falcon recognition info on the render. If the render judges the
 * route successful, it records RPC timing, closes the main-link phase and processes the result.
 * Otherwise it falls back to the common error handler.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.text.TextUtils;

import com.alipay.distinguishprod.common.service.gw.result.route.RouteResResultPB;
import com.alipay.mobile.performance.mainlink.MainLinkRecorder;
import com.alipay.mobile.scan.arplatform.app.bury.PerfTimer;

/**
 * 识别结果路由请求成功的处理 Runnable
 * 
 */
final class RouteSuccessRunnable implements Runnable
{
    /**
     * The Task.
     */
    final RouteRpcCallback task;
    /**
     * The Route response.
     */
    final Object          routeResponse;

    /**
     * Instantiates a new Route success runnable.
     *
     * @param task          the task
     * @param routeResponse the route response
     */
    RouteSuccessRunnable(RouteRpcCallback task, Object routeResponse)
    {
        this.task = task;
        this.routeResponse = routeResponse;
    }

    @Override
    public final void run()
    {
        // Responses whose task stamp no longer equals the render's city code are dropped before
        // any render state changes.
        if (!TextUtils.equals(task.render.getCityCode(), task.rpc.getTaskStamp()))
        {
            return;
        }

        RouteResResultPB result = (RouteResResultPB) this.routeResponse;
        task.render.routeResult = result;
        task.render.falconRecObjInfo = task.info;
        if (task.render.isRouteSuccess(result))
        {
            // 路由服务结束
            PerfTimer.recordRpcTime();
            // 打印主链优秀实践的 mark
            MainLinkRecorder.getInstance().endLinkRecordPhase("LINK_ARPLATFORM", "PHASE_ARPLATFORM_RPC");
            task.render.handleRouteResSuccess(result);
        }
        else
        {
            // 路由失败，走通用异常处理
            task.render.handleCommonError(null);
        }
    }
}
