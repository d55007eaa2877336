/*
 * Handles the preview RPC for the card preview page. On success it wires the purchase button to
 * PurchaseClickListener and binds the preview; on failure the preview view shows the error
 * message.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.CardPreviewView;
import com.alipay.mobile.alipassapp.ui.common.BaseRpcListener;

final class PurchaseButtonCallback extends BaseRpcListener {
    final KbCardPreviewDetailActivity activity;

    PurchaseButtonCallback(KbCardPreviewDetailActivity activity2) {
        this.activity = activity2;
    }

    /**
     * Unlike the other callbacks here, this one overrides onSuccess and onFailed rather than
     * onRpcSucceeded and onRpcFailed.
     */
    @Override
    public final void onSuccess(Object result) {
        ((CardPreviewView) this.activity.viewDelegate).setOnClickListener(new PurchaseClickListener(this), new int[]{R.id.purchase_or_buy_btn});
        this.activity.bindPreview(result);
    }

    @Override
    public final void onFailed(RpcExecutor rpcExecutor, String errorCode, String errorMsg) {
        ((CardPreviewView) this.activity.viewDelegate).showError(errorMsg);
    }

    public final void onGwException(RpcExecutor rpcExecutor, int ex, String errorMsg) {
    }
}
