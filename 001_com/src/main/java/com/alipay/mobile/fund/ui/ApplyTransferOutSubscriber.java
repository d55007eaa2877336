/*
 * Routes the apply-transfer-out RPC outcome: failures are shown as an error through
 * CommonResultUtil using the activity's mApp, and successes go to onApplyResult, the same method
 * ApplyTransferOutResultRunnable calls.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.CommonResultUtil;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebApplyTransferOutResult;

final class ApplyTransferOutSubscriber extends RpcSubscriber<FamilyYebApplyTransferOutResult> {
    final FamilyFundTransferOutActivity activity;

    /**
     * responsable is passed to the RpcSubscriber base; the activity is kept for the two callbacks
     * below.
     */
    ApplyTransferOutSubscriber(FamilyFundTransferOutActivity familyFundTransferOutActivity, ActivityResponsable responsable) {
        super(responsable);
        this.activity = familyFundTransferOutActivity;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onFail(FamilyYebApplyTransferOutResult obj) {
        CommonResultUtil.showErrorResult(obj, this.activity.mApp);
    }

    @Override
    protected final void onSuccess(FamilyYebApplyTransferOutResult obj) {
        this.activity.onApplyResult(obj);
    }
}
