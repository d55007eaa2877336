package com.alipay.android.phone.mobilesdk.permission.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;

import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobileappcommon.biz.rpc.pginfo.model.PgTemplateInfoPB;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Button handler of the multi-template dialog: button i stands for templates.valueAt(i), whose key
 * is the slot of its permission in the results array. It marks that slot GO_TO_SET, then opens the
 * jump page of the template or the settings at once, and records "2" (or "6" when the launch fails)
 * for the category in the shared map.
 */
final class ActivityJumper implements AUImageDialog.OnItemClickListener {
    private static final JoinPoint.StaticPart START_ACTIVITY_CALL;
    final Context baseContext;
    final HashMap categoryResults;
    final GuideDialogTask task;
    final SparseArray templates;

    // AspectJ join point for the woven startActivity call
    static {
        Factory factory = new Factory("PermissionGuideServiceImpl.java", ActivityJumper.class);
        START_ACTIVITY_CALL = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "android.app.Activity", "android.content.Intent", "intent", "", "void"), 700);
    }

    ActivityJumper(GuideDialogTask task, SparseArray templates, Context baseContext, HashMap categoryResults) {
        this.task = task;
        this.templates = templates;
        this.baseContext = baseContext;
        this.categoryResults = categoryResults;
    }

    /**
     * Plain launch that ActivityLaunchClosure calls back into.
     */
    static final void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public final void onItemClick(int index) {
        PgTemplateInfoPB template = (PgTemplateInfoPB) this.templates.valueAt(index);
        int slot = this.templates.keyAt(index);
        AUImageDialog.getInstance(this.task.activity).dismissWithoutAnim();
        this.task.results[slot] = PermissionGuideResult.GO_TO_SET;
        Intent intent = this.task.guideService.buildSettingsIntent(this.baseContext, template.pgCategory);
        if (template.mobileJumpPage != null && 1 == template.mobileJumpPage.intValue()) {
            // The jump page advances the pipeline and records the category in the map itself.
            PermissionGuideServiceImpl.openJumpPage(this.task.guideService, this.task.activity, this.task.bizType, this.task.results, slot, template.mobileTemplateconfigImgurl, intent, template.pgCategory, this.categoryResults);
            return;
        }
        try {
            Activity activity = this.task.activity;
            AliAspectCenter.aspectOf().doAspect(new ActivityLaunchClosure(new Object[]{this, activity, intent, Factory.makeJP(START_ACTIVITY_CALL, this, activity, intent)}).linkClosureAndJoinPoint(4112));
            this.categoryResults.put(template.pgCategory, "2");
        } catch (Throwable throwable) {
            LoggerFactory.getTraceLogger().warn("Permissions", throwable);
            this.categoryResults.put(template.pgCategory, "6");
        }
        PermissionLogger.writeLog3(this.task.bizType, template.pgCategory, this.categoryResults);
        int nextTransaction = this.task.guideService.transactionPipeline.nextTransaction();
        LoggerFactory.getTraceLogger().debug("Permissions", "AUImageDialog.ItemClick(MultiTemplate) = > TransactionPipeline.nextTransaction()=" + nextTransaction);
    }
}
