/*
 * Routes the transfer-out RPC outcome: failures are shown through CommonResultUtil with the
 * activity's mApp, and successes go to onTransferOutResult. The activity is reached through the
 * auth callback rather than held directly.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.asset.common.util.CommonResultUtil;
import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mobilewealth.biz.service.gw.result.family.FamilyYebTransferOutResult;

final class TransferOutSubscriber extends RpcSubscriber<FamilyYebTransferOutResult> {
    final TransferOutAuthCallback callback;

    /**
     * responsable is the activity that TransferOutAuthCallback passes in, and it goes to the
     * RpcSubscriber base.
     */
    TransferOutSubscriber(TransferOutAuthCallback transferOutAuthCallback, ActivityResponsable responsable) {
        super(responsable);
        this.callback = transferOutAuthCallback;
        // Never runs; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected final void onFail(FamilyYebTransferOutResult obj) {
        CommonResultUtil.showErrorResult(obj, this.callback.activity.mApp);
    }

    @Override
    protected final void onSuccess(FamilyYebTransferOutResult obj) {
        this.callback.activity.onTransferOutResult(obj);
    }
}
