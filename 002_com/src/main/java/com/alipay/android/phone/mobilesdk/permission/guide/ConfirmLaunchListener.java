/*
 * Handles the confirm button of a permission guide dialog. It launches the given Intent from the
 * activity, records success or failure, then advances the transaction pipeline and dismisses the
 * dialog. The startActivity call is routed through AliAspectCenter as an AspectJ join point:
 * ConfirmLaunchClosure carries the activity and intent, and its run calls back into the static
 * startActivity here.
 */
package com.alipay.android.phone.mobilesdk.permission.guide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alipay.android.phone.mobilesdk.permission.guide.dialog.PermissionGuideDialog;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ConfirmLaunchListener implements View.OnClickListener {
    /**
     * This static description of the Activity.startActivity(Intent) call is built once and reused
     * by every click to make the runtime join point.
     */
    private static final JoinPoint.StaticPart START_ACTIVITY_CALL;
    final PermissionGuideServiceImpl service;
    final Activity activity;
    final PermissionGuideDialog dialog;
    final int index;
    final Intent intent;
    /**
     * A null map means each outcome is logged immediately; otherwise outcomes are stored here
     * under templateId.
     */
    final HashMap loggerParams;
    final PermissionGuideResult[] results;
    final String templateId;
    final String tipsInfo;

    // AspectJ join point for the woven startActivity call
    static {
        Factory factory = new Factory("PermissionGuideServiceImpl.java", ConfirmLaunchListener.class);
        START_ACTIVITY_CALL = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "android.app.Activity", "android.content.Intent", "intent", "", "void"), 900);
    }

    ConfirmLaunchListener(PermissionGuideServiceImpl service, PermissionGuideResult[] results, int index, Activity activity, Intent intent, HashMap loggerParams, String tipsInfo, String templateId, PermissionGuideDialog dialog) {
        this.service = service;
        this.results = results;
        this.index = index;
        this.activity = activity;
        this.intent = intent;
        this.loggerParams = loggerParams;
        this.tipsInfo = tipsInfo;
        this.templateId = templateId;
        this.dialog = dialog;
    }

    static final void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void onClick(View view) {
        // The slot is set before the launch, so it reads GO_TO_SET even if starting the activity
        // throws.
        this.results[this.index] = PermissionGuideResult.GO_TO_SET;
        try {
            Activity activity = this.activity;
            Intent intent = this.intent;
            // The state order matters: ConfirmLaunchClosure reads the activity from slot 1 and the
            // intent from slot 2.
            AliAspectCenter.aspectOf().doAspect(new ConfirmLaunchClosure(new Object[]{this, activity, intent, Factory.makeJP(START_ACTIVITY_CALL, this, activity, intent)}).linkClosureAndJoinPoint(4112));
            if (this.loggerParams == null) {
                PermissionLogger.writeLog2(this.tipsInfo, this.templateId, "2");
            } else {
                this.loggerParams.put(this.templateId, "2");
            }
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().warn("Permissions", throwable);
            if (this.loggerParams == null) {
                PermissionLogger.writeLog2(this.tipsInfo, this.templateId, "6");
            } else {
                this.loggerParams.put(this.templateId, "6");
            }
        }
        int nextTransaction = this.service.transactionPipeline.nextTransaction();
        LoggerFactory.getTraceLogger().debug("Permissions", "PermissionGuideDialog.Confirm() = > TransactionPipeline.nextTransaction()=" + nextTransaction);
        this.dialog.dismiss();
    }
}
