/*
 * RPC executor that asks the fund trade service to prepare large-amount signing for one card and
 * reports back on the UI thread. excute builds the request from the constructor's fields and calls
 * the proxy obtained from RpcService. onRpcFinish posts PrepareSignSuccessRunnable on success or
 * ShowPrepareErrorTask on failure, and does nothing for a null result.
 */
package com.alipay.mobile.fund.ui;

import android.app.Activity;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.rpc.ext.RpcExcutor;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.secuprod.biz.service.gw.fund.api.FundTradeManager;
import com.alipay.secuprod.biz.service.gw.fund.request.PrepareSignLargeAmountRequest;
import com.alipay.secuprod.biz.service.gw.fund.result.PrepareSignLargeAmountResult;

final class PrepareSignLargeAmountRpc extends RpcExcutor<PrepareSignLargeAmountResult> {
    final FundTransferInActivity activity;
    final boolean needShuMiRegisterContract;
    final String cardType;
    final String instId;
    final String signId;

    /**
     * Every request value is fixed at construction, so each executor describes one signing
     * attempt.
     */
    PrepareSignLargeAmountRpc(FundTransferInActivity activity, Activity hostActivity, View view, String cardType, String instId, String signId, boolean needShuMiRegisterContract) {
        super(hostActivity, view);
        this.activity = activity;
        this.cardType = cardType;
        this.instId = instId;
        this.signId = signId;
        this.needShuMiRegisterContract = needShuMiRegisterContract;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final PrepareSignLargeAmountResult excute(Object... params) {
        PrepareSignLargeAmountRequest request = new PrepareSignLargeAmountRequest();
        request.cardType = this.cardType;
        request.instId = this.instId;
        request.signId = this.signId;
        request.needShuMiRegisterContract = this.needShuMiRegisterContract;
        // The business type code is the same constant "yeb" on every request.
        request.bizTypeCode = "yeb";
        // RpcService is looked up through the activity on each call; getRpcProxy yields a
        // FundTradeManager proxy whose call returns the result.
        return ((RpcService) this.activity.findServiceByInterface(RpcService.class.getName())).getRpcProxy(FundTradeManager.class).prepareSignLargeAmount(request);
    }

    public final void onRpcFinish(PrepareSignLargeAmountResult result, Object... params) {
        PrepareSignLargeAmountResult signResult = result;
        // A null result posts nothing, so no UI change follows.
        if (signResult != null) {
            if (signResult.success) {
                this.activity.runOnUiThread(new PrepareSignSuccessRunnable(this.activity, signResult));
            } else {
                // Failure is logged before the error task is queued on the UI thread.
                LoggerFactory.getTraceLogger().warn("fund-transfer-in", "prepareSignLargeAmount error");
                this.activity.runOnUiThread(new ShowPrepareErrorTask(this.activity, signResult));
            }
        }
    }
}
