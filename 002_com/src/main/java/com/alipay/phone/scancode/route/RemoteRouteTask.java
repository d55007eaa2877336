/*
 * Background task that resolves a scanned code to routes for a caller that may supply a
 * ResultCallback. It first asks each RouteProvider in turn and stops at the first one that returns
 * a non-empty list. Otherwise it calls PaipaiRouter.route with the code type, extra id, params,
 * scene, last location and token. Every outcome reaches the router's handler as a runnable:
 * PluginResultRunnable, RouteResultRunnable, RpcErrorRunnable or GenericErrorRunnable. Unlike
 * RouteTask, plugins are tried for every code type and a failed request is not retried.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.scan.tool.ResultCallback;
import com.alipay.mobile.scan.biz.PaipaiRouter;
import com.alipay.mobile.scan.util.LastLocationFinder;
import com.alipay.mobile.scan.util.MonitorReporter;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class RemoteRouteTask implements Runnable {
    final ResultCallback callback;
    final String codeType;
    final String extraId;
    /**
     * May be null; then imageChannel is null and no scan stats are reported.
     */
    final Map params;
    final String scene;
    final String token;
    final CodeRouter router;

    RemoteRouteTask(CodeRouter router, String codeType, Map params, String scene, String extraId, String token, ResultCallback callback) {
        this.router = router;
        this.codeType = codeType;
        this.params = params;
        this.scene = scene;
        this.extraId = extraId;
        this.token = token;
        this.callback = callback;
    }

    public final void run() {
        // Providers are built on first use and kept on the router, so later tasks reuse the same
        // list.
        if (this.router.routeProviders == null) {
            CodeRouter.initRouteProviders(this.router);
        }
        Iterator it = this.router.routeProviders.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            RouteProvider pluginProvider = (RouteProvider) it.next();
            // Order matters: the first non-empty list wins and later providers are not asked; null
            // and empty lists both pass to the next provider.
            List buildRoutes = pluginProvider.buildRoutes(this.params);
            if (buildRoutes != null && !buildRoutes.isEmpty()) {
                Logger.d("CodeRouter", new StringBuilder("Code, routed by plugin: ").append(pluginProvider).toString());
                // For plugin routes, dismissProgress runs later in PluginResultRunnable on the handler
                // thread, not here.
                this.router.handler.post(new PluginResultRunnable(this, buildRoutes));
                return;
            }
        }
        // Records the request start time on the router. Both the stats duration below and
        // DurationCancelListener measure from it.
        this.router.timeoutMillis = System.currentTimeMillis();
        PaipaiRouter paipaiRouter = new PaipaiRouter(AlipayApplication.getInstance().getMicroApplicationContext());
        String lastLocationJson = LastLocationFinder.getLastLocationJson();
        try {
            Logger.d("CodeRouter", "Code, Start to request router server");
            String imageChannel = this.params != null ? (String) this.params.get("imageChannel") : null;
            RouteRes route = paipaiRouter.route(this.codeType, this.extraId, this.params, this.scene, lastLocationJson, this.token);
            Logger.d("CodeRouter", "Code, Get result from router server");
            if (route != null && route.success) {
                ScanStats routeConfig = this.router.getRouteConfig();
                // Stats are sent only for a successful response when both a stats object and
                // params exist. The duration is now minus the start time, so a start of 1000 and a
                // finish at 1420 give 420.
                if (!(routeConfig == null || this.params == null)) {
                    routeConfig.scene = this.scene;
                    routeConfig.code = (String) this.params.get("code");
                    routeConfig.duration = System.currentTimeMillis() - this.router.timeoutMillis;
                    CodeRouter.reportScanStats(routeConfig);
                }
            }
            // Progress is dismissed on every server outcome before the result is posted to the
            // handler.
            CodeRouter.dismissProgress(this.router);
            this.router.handler.post(new RouteResultRunnable(this, route, imageChannel));
        } catch (RpcException e) {
            Logger.d("CodeRouter", "Code, Get result from router server exceptionally");
            // Only RPC failures are reported to monitoring; other exceptions go straight to
            // GenericErrorRunnable.
            MonitorReporter.reportRpcFailure(e);
            CodeRouter.dismissProgress(this.router);
            this.router.handler.post(new RpcErrorRunnable(this, e));
        } catch (Exception e) {
            Logger.d("CodeRouter", "Code, Get result from router server exceptionally");
            CodeRouter.dismissProgress(this.router);
            this.router.handler.post(new GenericErrorRunnable(this));
        }
    }
}
