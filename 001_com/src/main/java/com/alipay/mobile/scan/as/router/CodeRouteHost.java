/*
 * Binds a CodeRouter to one CodeRouteActivity, with getActivity returning that activity and
 * getApplication returning its mApp field, so the router gets the launching activity and its
 * application.
 */
package com.alipay.mobile.scan.as.router;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.phone.scancode.route.CodeRouter;

final class CodeRouteHost extends CodeRouter {
    final CodeRouteActivity activity;

    CodeRouteHost(CodeRouteActivity a) {
        activity = a;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final ActivityApplication getApplication() {
        return activity.mApp;
    }

    @Override
    public final BaseFragmentActivity getActivity() {
        return activity;
    }
}
