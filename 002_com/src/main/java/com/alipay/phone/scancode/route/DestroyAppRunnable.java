/*
 * Runnable that destroys the router's ActivityApplication when it runs; if getApplication returns
 * null at that moment, it does nothing.
 */
package com.alipay.phone.scancode.route;

import com.alipay.mobile.framework.app.ActivityApplication;

final class DestroyAppRunnable implements Runnable {
    final CodeRouter router;

    DestroyAppRunnable(CodeRouter router) {
        this.router = router;
    }

    public final void run() {
        ActivityApplication application = this.router.getApplication();
        if (application != null) {
            application.destroy(null);
        }
    }
}
