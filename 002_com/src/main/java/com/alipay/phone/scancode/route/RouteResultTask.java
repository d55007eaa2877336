/*
 * Runnable that RouteTask posts to the router's handler so that a server route response is acted
 * on there. It has no caller callback, so every outcome ends inside CodeRouter or in destroying
 * the application. showExtra carries RouteTask's valueFromRoute flag, and exceptions are not
 * caught here, unlike in RouteResultRunnable.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobilecodec.service.pai.res.RouteRes;

final class RouteResultTask implements Runnable {
    final String imageChannel;
    final RouteRes response;
    final boolean showExtra;
    final CodeRouter router;

    RouteResultTask(CodeRouter router, RouteRes response, String imageChannel, boolean showExtra) {
        this.router = router;
        this.response = response;
        this.imageChannel = imageChannel;
        this.showExtra = showExtra;
    }

    /**
     * A null response destroys the application. On success, showExtra is passed on. On failure,
     * "_" is reported through reportScanCode before showRouteFailure.
     */
    public final void run() {
        if (this.response != null) {
            if (this.response.success) {
                CodeRouter.handleRouteResult(this.router, this.response, this.imageChannel, this.showExtra);
                return;
            }
            CodeRouter.reportScanCode("_");
            CodeRouter.showRouteFailure(this.router, this.response);
            return;
        }
        this.router.getApplication().destroy(null);
    }
}
