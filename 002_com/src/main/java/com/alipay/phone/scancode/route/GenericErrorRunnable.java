/*
 * Posted by RemoteRouteTask after a non-RPC failure, it shows scan_common_error through
 * showMessageDialog and hands over the task's callback. If that throws, the exception is logged
 * and the callback, when present, still receives null.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.bqcscanservice.Logger;
import com.alipay.phone.scancode.config2.StringRes;

final class GenericErrorRunnable implements Runnable {
    final RemoteRouteTask task;

    GenericErrorRunnable(RemoteRouteTask task) {
        this.task = task;
    }

    public final void run() {
        try {
            this.task.router.showMessageDialog(this.task.router.getActivity().getResources().getString(StringRes.scan_common_error), this.task.callback);
        } catch (Exception e) {
            Logger.e("CodeRouter", e.getLocalizedMessage());
            if (this.task.callback != null) {
                this.task.callback.onResult(null);
            }
        }
    }
}
