/*
 * CodeRouter subclass that gives the router the owning MainCaptureActivity and that activity's
 * mApp application.
 */
package com.alipay.mobile.scan.as.main;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.phone.scancode.route.CodeRouter;

final class MainCaptureActivityHelper extends CodeRouter {
    final MainCaptureActivity activity;

    MainCaptureActivityHelper(MainCaptureActivity pmainCaptureActivity) {
        activity = pmainCaptureActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final ActivityApplication getApplication() {
        // mApp is read on each call rather than when the helper is built.
        return activity.mApp;
    }

    @Override
    public final BaseFragmentActivity getActivity() {
        return activity;
    }
}
