package com.alipay.phone.scancode.route;

import com.alipay.mobile.bqcscanservice.Logger;

import java.util.List;

final class PluginResultRunnable implements Runnable {
    final List results;
    final RemoteRouteTask task;

    PluginResultRunnable(RemoteRouteTask task, List list) {
        this.task = task;
        this.results = list;
    }

    /**
     * Unlike PluginResultTask, dismissProgress runs here, just before the routes are applied. Any
     * exception is only logged.
     */
    public final void run() {
        try {
            CodeRouter.dismissProgress(this.task.router);
            CodeRouter.handleLocalRoutes(this.task.router, this.results);
        } catch (Exception e) {
            Logger.e("CodeRouter", e.getLocalizedMessage());
        }
    }
}
