/*
 * Handles the confirm button of a single-template image dialog that may lead to a jump page. When
 * the template asks for one, it hands the state to PermissionGuideServiceImpl.openJumpPage.
 * Otherwise it launches the Intent through AliAspectCenter with JumpLaunchClosure, records
 * GO_TO_SET and the outcome, and advances the transaction pipeline. On both paths the dialog
 * closes without animation.
 */
package com.alipay.android.phone.mobilesdk.permission.guide;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alipay.mobile.antui.dialog.AUImageDialog;
import com.alipay.mobile.aspect.AliAspectCenter;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class JumpConfirmListener implements View.OnClickListener {
    /**
     * This static part is built once per class and reused by each click to form the runtime join
     * point for Activity.startActivity(Intent).
     */
    private static final JoinPoint.StaticPart START_ACTIVITY_CALL;
    final GuideDialogState templateInfo;
    final Intent intent;
    final String jumpTemplateId;
    final AUImageDialog kwDialog;

    // AspectJ join point for the woven startActivity call
    static {
        Factory factory = new Factory("PermissionGuideServiceImpl.java", JumpConfirmListener.class);
        START_ACTIVITY_CALL = factory.makeSJP("method-call", factory.makeMethodSig("1", "startActivity", "android.app.Activity", "android.content.Intent", "intent", "", "void"), 828);
    }

    JumpConfirmListener(GuideDialogState templateInfo, Intent intent, String jumpTemplateId, AUImageDialog kwDialog) {
        this.templateInfo = templateInfo;
        this.intent = intent;
        this.jumpTemplateId = jumpTemplateId;
        this.kwDialog = kwDialog;
    }

    static final void startActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void onClick(View view) {
        // For example, a template with mobileJumpPage 1 takes the jump-page path, while a null
        // template or any other value launches the Intent directly. On the jump-page path this
        // method neither sets the result slot nor advances the pipeline.
        if (this.templateInfo.template != null && 1 == this.templateInfo.template.mobileJumpPage.intValue()) {
            PermissionGuideServiceImpl.openJumpPage(this.templateInfo.service, this.templateInfo.activity, this.templateInfo.templateInfo, this.templateInfo.results, this.templateInfo.index, this.templateInfo.template.mobileTemplateconfigImgurl, this.intent, this.jumpTemplateId, null);
        } else {
            this.templateInfo.results[this.templateInfo.index] = PermissionGuideResult.GO_TO_SET;
            try {
                Activity activity = this.templateInfo.activity;
                Intent intent = this.intent;
                // JumpLaunchClosure expects the activity in slot 1 and the intent in slot 2 of
                // this array.
                AliAspectCenter.aspectOf().doAspect(new JumpLaunchClosure(new Object[]{this, activity, intent, Factory.makeJP(START_ACTIVITY_CALL, this, activity, intent)}).linkClosureAndJoinPoint(4112));
                PermissionLogger.writeLog2(this.templateInfo.templateInfo, this.jumpTemplateId, "2");
            } catch (Throwable throwable) {
                LoggerFactory.getTraceLogger().warn("Permissions", throwable);
                PermissionLogger.writeLog2(this.templateInfo.templateInfo, this.jumpTemplateId, "6");
            }
            int nextTransaction = this.templateInfo.service.transactionPipeline.nextTransaction();
            LoggerFactory.getTraceLogger().debug("Permissions", "AUImageDialog.Confirm(SingleTemplate) = > TransactionPipeline.nextTransaction()=" + nextTransaction);
        }
        this.kwDialog.dismissWithoutAnim();
    }
}
