/*
 * Runnable that RouteTask posts to the router's handler after a plugin has built routes locally.
 * It passes those routes to CodeRouter.handleLocalRoutes and only logs any exception, because
 * RouteTask already dismissed the progress before posting.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.bqcscanservice.Logger;

import java.util.List;

final class PluginResultTask implements Runnable {
    final List results;
    final RouteTask task;

    PluginResultTask(RouteTask task, List list) {
        this.task = task;
        this.results = list;
    }

    public final void run() {
        try {
            CodeRouter.handleLocalRoutes(this.task.router, this.results);
        } catch (Exception e) {
            Logger.e("CodeRouter", e.getLocalizedMessage());
        }
    }
}
