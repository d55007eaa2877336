/*
 * Base for the fund managers. At construction it captures the framework's micro application
 * context and a main-thread Handler for subclasses to use. It also offers static helpers that
 * broadcast a fund data change on the event bus and show a common RPC result, plus a helper that
 * posts an activity finish task to the main thread.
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
    protected MicroApplicationContext microApplicationContext;
    /**
     * Bound to the main looper, so anything posted runs on the UI thread whatever thread posts it.
     */
    protected Handler mainHandler;

    public FundBaseManager() {
        this.microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        this.mainHandler = new Handler(Looper.getMainLooper());
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /**
     * Subscribers must listen on exactly the name "fundMainDataChanged"; no payload is sent.
     */
    public static void notifyFundDataChanged() {
        EventBusManager.getInstance().postByName("fundMainDataChanged");
    }

    public static void showCommonResult(CommonResult commonResult, MicroApplication application) {
        FundCommonUtil.handleCommonResult(commonResult, application);
    }

    /**
     * A null activity posts nothing. Otherwise an ActivityFinishRunnable for it runs later on the
     * main thread, after the current UI work.
     */
    public final void postToMainThread(Activity activity) {
        if (activity != null) {
            this.mainHandler.post(new ActivityFinishRunnable(this, activity));
        }
    }
}
