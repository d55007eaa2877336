/*
 * Adapts ARCodeRouteActivity to CodeRouter by returning the activity itself and its mApp
 * application, which the base router needs in order to dispatch a scanned code.
 */
package com.alipay.mobile.scan.as.router;

import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.phone.scancode.route.CodeRouter;

/**
 * 扫描路由，路由扫码结果到相应的功能
 */
final class ARCodeRouter extends CodeRouter {
    private final ARCodeRouteActivity activity;
    
    ARCodeRouter(ARCodeRouteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final ActivityApplication getApplication() {
        // Read on every call rather than cached, so it reflects mApp at routing time.
        return activity.mApp;
    }

    @Override
    public final BaseFragmentActivity getActivity() {
        return activity;
    }

}
