/*
 * Handles the member-card query RPC for the preview activity. On success it wires the purchase
 * button to CreateCardClickListener before passing the result to notifyModelChanged, so the button
 * can start card creation only after card data has loaded. On failure it shows the server message
 * as an error tip. Gateway exceptions are ignored, leaving the page unchanged.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.PreviewDetailPanel;
import com.alipay.mobile.alipassapp.ui.common.RpcResultListener;

final class MemberCardRpcCallback extends RpcResultListener {
    final KbCardPreviewDetailActivity activity;

    MemberCardRpcCallback(KbCardPreviewDetailActivity kbCardPreviewDetailActivity) {
        this.activity = kbCardPreviewDetailActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onGwException(RpcExecutor rpcExecutor, int errorCode, String errorMessage) {
    }

    @Override
    public final void onRpcFailure(RpcExecutor rpcExecutor, String code, String message) {
        this.activity.viewDelegate.showErrorTip(message);
    }

    @Override
    public final void onRpcSuccess(Object result) {
        this.activity.viewDelegate.setOnClickListener(new CreateCardClickListener(this), R.id.purchase_or_buy_btn);
        this.activity.notifyModelChanged(result);
    }
}
