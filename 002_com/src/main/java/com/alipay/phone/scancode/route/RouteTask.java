/*
 * Background task that routes a scanned code through the router server, with retries, when there
 * is no caller callback. For the apCode type it first asks each RouteProvider and, on the first
 * non-empty list, dismisses progress and posts PluginResultTask. Otherwise it records the start
 * time, calls PaipaiRouter.route, reports stats and retry flags, and posts RouteResultTask. On
 * failure it calls router.routeWithLevel again while retryCount is positive; at zero or below it
 * reports the error and has CodeRouter post the error UI.
 */
package com.alipay.phone.scancode.route;

import android.text.TextUtils;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.biz.PaipaiRouter;
import com.alipay.mobile.scan.util.LastLocationFinder;
import com.alipay.mobile.scan.util.MonitorReporter;
import com.alipay.mobile.scan.util.RpcReportTask;
import com.alipay.mobile.scan.util.ScanBackgroundTasks;
import com.alipay.mobilecodec.service.pai.res.RouteRes;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class RouteTask implements Runnable {
    final String codeType;
    final Map params;
    final String scene;
    /**
     * A positive value sends a failure back to routeWithLevel. Zero makes the failure final and
     * also sends the final flag, and a value below zero makes it final without that flag.
     */
    final int retryCount;
    final CodeRouter router;

    RouteTask(CodeRouter router, String codeType, Map params, String scene, int retryCount) {
        this.router = router;
        this.codeType = codeType;
        this.params = params;
        this.scene = scene;
        this.retryCount = retryCount;
    }

    public final void run() {
        boolean valueFromRoute = false;
        // apCode may be resolved locally by a plugin without asking the router server
        if (TextUtils.equals(this.codeType, "apCode")) {
            if (this.router.routeProviders == null) {
                CodeRouter.initRouteProviders(this.router);
            }
            Iterator it = this.router.routeProviders.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                RouteProvider pluginProvider = (RouteProvider) it.next();
                List buildRoutes = pluginProvider.buildRoutes(this.params);
                if (buildRoutes != null && !buildRoutes.isEmpty()) {
                    Logger.d("CodeRouter", new StringBuilder("Code, routed by plugin: ").append(pluginProvider).toString());
                    CodeRouter.dismissProgress(this.router);
                    this.router.handler.post(new PluginResultTask(this, buildRoutes));
                    return;
                }
            }
        }
        String imageChannel = this.params != null ? (String) this.params.get("imageChannel") : null;
        String extra = this.params != null ? (String) this.params.get("extra") : null;
        // This is a plain substring match on the raw extra JSON: "valueFromRoute":"true" sets the
        // flag, but a space after the colon or an unquoted true does not.
        if (this.params != null && extra != null && extra.contains("\"valueFromRoute\":\"true\"")) {
            valueFromRoute = true;
        }
        // The start time is stored on the router and reported in the background. The stats
        // duration and DurationCancelListener both measure from it.
        this.router.timeoutMillis = System.currentTimeMillis();
        BackgroundExecutor.execute(new RpcReportTask(this.router.timeoutMillis));
        PaipaiRouter paipaiRouter = new PaipaiRouter(AlipayApplication.getInstance().getMicroApplicationContext());
        String lastLocationJson = LastLocationFinder.getLastLocationJson();
        try {
            // Unlike RemoteRouteTask, no extra id or token is sent.
            RouteRes route = paipaiRouter.route(this.codeType, null, this.params, this.scene, lastLocationJson, null);
            Logger.d("CodeRouter", "Code, Get result from router server");
            // Progress is dismissed as soon as any response arrives, whatever its content.
            CodeRouter.dismissProgress(this.router);
            if (route != null && route.success) {
                ScanStats routeConfig = this.router.getRouteConfig();
                if (!(routeConfig == null || this.params == null)) {
                    routeConfig.scene = this.scene;
                    routeConfig.code = (String) this.params.get("code");
                    routeConfig.duration = System.currentTimeMillis() - this.router.timeoutMillis;
                    CodeRouter.reportScanStats(routeConfig);
                }
            }
            // Only a positive retryCount reports the success, with 2 - retryCount as the first
            // argument. So retryCount 1 sends 1 and retryCount 2 sends 0.
            if (this.retryCount > 0) {
                ScanBackgroundTasks.submitTaskWithFlag(2 - this.retryCount, true, 0);
            }
            this.router.handler.post(new RouteResultTask(this.router, route, imageChannel, valueFromRoute));
        } catch (RpcException e) {
            // At zero or below the failure is final. Progress closes, the failure goes to
            // monitoring and to the request-error stats, and CodeRouter.postRpcError is asked to
            // post the error.
            if (this.retryCount <= 0) {
                Logger.d("CodeRouter", new StringBuilder("Rpc gets exception").append(e.getMsg()).toString());
                if (this.retryCount == 0) {
                    // Only exactly zero sends the final flag, with 2 and the RPC error code.
                    ScanBackgroundTasks.submitTaskWithFlag(2, false, e.getCode());
                }
                CodeRouter.dismissProgress(this.router);
                MonitorReporter.reportRpcFailure(e);
                ScanBackgroundTasks.submitRequestError("main", e.getCode(), e.getMsg());
                CodeRouter.postRpcError(this.router, e);
                return;
            }
            Logger.d("CodeRouter", new StringBuilder("Rpc gets exception").append(e.getMsg()).append(", retry is ").append(this.retryCount).toString());
            // With retries left, the same arguments and the unchanged retryCount go to
            // routeWithLevel; nothing is dismissed or reported on this path.
            this.router.routeWithLevel(this.codeType, this.params, this.scene, this.retryCount);
        } catch (Exception e) {
            // Non-RPC failures follow the same retry rule. The final report uses -1000 as the flag
            // code and 9999 with a timeout message as the request error, then calls
            // CodeRouter.postUiTask.
            if (this.retryCount <= 0) {
                if (this.retryCount == 0) {
                    ScanBackgroundTasks.submitTaskWithFlag(2, false, -1000);
                }
                Logger.d("CodeRouter", new StringBuilder("Get normal exception: ").append(e.getMessage()).toString());
                CodeRouter.dismissProgress(this.router);
                ScanBackgroundTasks.submitRequestError("main", 9999, "请求超时，请稍后重试！");
                CodeRouter.postUiTask(this.router);
                return;
            }
            Logger.d("CodeRouter", new StringBuilder("Rpc gets exception").append(e.getMessage()).append(", retry is ").append(this.retryCount).toString());
            this.router.routeWithLevel(this.codeType, this.params, this.scene, this.retryCount);
        }
    }
}
