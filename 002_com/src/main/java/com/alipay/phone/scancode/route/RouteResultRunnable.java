/*
 * Runnable that RemoteRouteTask posts to the router's handler to deliver a server route response.
 * The response goes either to the caller's callback or to CodeRouter's own handling. It holds the
 * task to reach the router and callback, plus the imageChannel read from the request params.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.mobilecodec.service.pai.res.RouteRes;

final class RouteResultRunnable implements Runnable {
    final String imageChannel;
    final RouteRes response;
    final RemoteRouteTask task;

    RouteResultRunnable(RemoteRouteTask task, RouteRes response, String imageChannel) {
        this.task = task;
        this.response = response;
        this.imageChannel = imageChannel;
    }

    /**
     * With a callback, the caller decides: a null response gives null, success gives routeInfos,
     * and failure goes to showRouteFailure. Without a callback, a null response destroys the
     * application.
     */
    public final void run() {
        try {
            if (this.response == null) {
                if (this.task.callback != null) {
                    this.task.callback.onResult(null);
                } else {
                    this.task.router.getApplication().destroy(null);
                }
            } else if (this.response.success) {
                if (this.task.callback != null) {
                    this.task.callback.onResult(this.response.routeInfos);
                } else {
                    // showExtra is always false on this path, whereas RouteResultTask passes
                    // RouteTask's valueFromRoute flag.
                    CodeRouter.handleRouteResult(this.task.router, this.response, this.imageChannel, false);
                }
            } else if (this.task.callback != null) {
                CodeRouter.showRouteFailure(this.task.router, this.response, this.task.callback);
            } else {
                CodeRouter.showRouteFailure(this.task.router, this.response);
            }
        } catch (Exception e) {
            // Any exception from handling is logged, and when a callback exists it still receives
            // null.
            Logger.e("CodeRouter", e.getLocalizedMessage());
            if (this.task.callback != null) {
                this.task.callback.onResult(null);
            }
        }
    }
}
