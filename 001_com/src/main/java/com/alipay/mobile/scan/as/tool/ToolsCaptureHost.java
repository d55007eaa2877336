/*
 * Binds a CodeRouter to one ToolsCaptureActivity, returning that activity and its mApp, so the
 * routeQrCode calls made from handleResultWithFlag use that activity as the router's host and
 * application.
 */
package com.alipay.mobile.scan.as.tool;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.phone.scancode.route.CodeRouter;

/**
 * 
 * 工具点活动模式提供工具点的环境
 */
final class ToolsCaptureHost extends CodeRouter
{
    final ToolsCaptureActivity activity;

    ToolsCaptureHost(ToolsCaptureActivity a)
    {
        activity = a;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final ActivityApplication getApplication()
    {
        return activity.mApp;
    }

    @Override
    public final BaseFragmentActivity getActivity()
    {
        return activity;
    }
}
