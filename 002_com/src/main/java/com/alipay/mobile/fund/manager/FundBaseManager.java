/*
 * Base for the fund client managers. Each instance takes the app-wide MicroApplicationContext and
 * a main-looper Handler when it is constructed. Static helpers report a failed CommonResult or
 * broadcast the fundMainDataChanged event. Subclasses can also finish an activity on the main
 * thread.
 */
package com.alipay.mobile.fund.manager;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.beehive.eventbus.EventBusManager;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.common.service.facade.result.CommonResult;

public abstract class FundBaseManager {
    protected MicroApplicationContext appContext = AlipayApplication.getInstance().getMicroApplicationContext();
    protected Handler mainHandler = new Handler(Looper.getMainLooper());

    public FundBaseManager() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public static void reportError(CommonResult commonResult, MicroApplication microApplication) {
        FundCommonUtil.handleCommonResult(commonResult, microApplication);
    }

    public static void notifyMainDataChanged() {
        // Subscribers registered for the name fundMainDataChanged are told that fund main data
        // changed; the event carries no payload.
        EventBusManager.getInstance().postByName("fundMainDataChanged");
    }

    public final void finishActivityLater(Activity activity) {
        // A null activity is ignored. Otherwise finishing is posted to the main looper, so it runs
        // after the current main-thread work instead of inside this call.
        if (activity != null) {
            this.mainHandler.post(new FinishActivityRunnable(this, activity));
        }
    }
}
