/*
 * Handles the card detail query. On success it renders the virtual card, and on any failure it
 * reports through the presenter. In every case it dismisses the progress dialog and sets flag 1 on
 * the FlagGate, so waiting work can continue.
 */
package com.alipay.android.phone.wallet.buscode;

import com.alipay.android.phone.wallet.buscode.dao.response.QueryCardDetailResponse;
import com.alipay.android.phone.wallet.buscode.helper.FlagGate;
import com.alipay.android.phone.wallet.buscode.helper.RpcCallback2;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class CardDetailCallback implements RpcCallback2 {
    /**
     * Forwarded unchanged as the third argument of renderCardInfo.
     */
    final boolean refresh;
    final FlagGate callback;
    final BusCodePresenter presenter;

    CardDetailCallback(BusCodePresenter presenter, boolean refresh, FlagGate callback) {
        this.presenter = presenter;
        this.refresh = refresh;
        this.callback = callback;
    }

    public final void onError(int code, String msg) {
        LoggerFactory.getTraceLogger().error("BusCodePresenter", "Query card detail error, code: " + code + ", msg: " + msg);
        this.presenter.activity.dismissProgressDialog();
        this.presenter.showRpcError(code, msg);
        this.callback.addFlag(1);
    }

    public final void onSuccess(Object response) {
        QueryCardDetailResponse cardDetailResponse = (QueryCardDetailResponse) response;
        // A missing baseRPCResponseInfo counts as a failure. A successful response without
        // virtualCardInfo shows load error 0.
        if (cardDetailResponse.baseRPCResponseInfo == null || !cardDetailResponse.baseRPCResponseInfo.success) {
            this.presenter.onCardDetailFailed(cardDetailResponse);
        } else if (cardDetailResponse.virtualCardInfo != null) {
            this.presenter.renderCardInfo(cardDetailResponse.virtualCardInfo, false, this.refresh);
        } else {
            this.presenter.showLoadError(0);
        }
        this.presenter.activity.dismissProgressDialog();
        this.callback.addFlag(1);
    }
}
