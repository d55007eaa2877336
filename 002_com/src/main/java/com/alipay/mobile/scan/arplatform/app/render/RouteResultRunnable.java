/*
 * Handles a failed recognition route request on the render's thread. Responses whose task stamp no
 * longer matches the render's city code are dropped. Otherwise the result is stored on the render
 * and an error is shown: in render mode with the result's view, and in other modes through the
 * common error path. In other modes, result code 1011 on a cached lookup first deletes the cached
 * model and hot-reloads the engine targets.
 */
package com.alipay.mobile.scan.arplatform.app.render;

import android.text.TextUtils;

import com.alipay.distinguishprod.common.service.gw.result.route.RouteResResultPB;
import com.alipay.mobile.scan.arplatform.Logger;
import com.alipay.mobile.scan.arplatform.app.presenter.A3DEnginePresenter;
import com.alipay.mobile.scan.arplatform.app.util.ARMode;
import com.alipay.mobile.scan.arplatform.util.FileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 识别结果路由请求返回错误码
 * 
 */
final class RouteResultRunnable implements Runnable
{
    /**
     * The Task.
     */
    final RouteRpcCallback task;
    /**
     * The Route response.
     */
    final Object           routeResponse;

    /**
     * Instantiates a new Route result runnable.
     *
     * @param task          the task
     * @param routeResponse the route response
     */
    RouteResultRunnable(RouteRpcCallback task, Object routeResponse)
    {
        this.task = task;
        this.routeResponse = routeResponse;
    }

    @Override
    public final void run()
    {
        // A response whose stamp differs from the current city code is ignored and leaves the
        // render's state untouched.
        if (!TextUtils.equals(task.render.getCityCode(), task.rpc.getTaskStamp()))
        {
            return;
        }

        // A null response is allowed here; it is checked before any field is read.
        RouteResResultPB result = (RouteResResultPB) this.routeResponse;
        task.render.routeResult = result;
        Logger.d("A3DArRender", "Recognition Result Route Rpc Failed, result=" + result);
        if (ARMode.isRenderMode(task.render.mode))
        {
            // 渲染模式特殊提示
            task.render.handleCommonError(result != null ? result.resultView : null);
        }
        else
        {
            // 非渲染模式，走通用异常处理
            if (task.useCache && result != null && "1011".equals(result.resultCode) && !TextUtils.isEmpty(task.key))
            {
                Logger.d("A3DArRender", "handle resultCode: 1011, delete model " + task.key);
                // resultCode 为 1011 时删除本地模型缓存
                FileUtil.deleteFileAndRemoveDir(new File(task.key));

                // A one-element list holding the deleted path is passed as the removed targets of
                // the reload.
                List<String> deletedTargets = new ArrayList<String>();
                deletedTargets.add(task.key);
                // 去掉文件之后，调用热刷新接口
                ((A3DEnginePresenter) task.render.enginePresenter).reloadAllTargets(null, deletedTargets);
            }
            task.render.handleCommonError(null);
        }
    }
}
