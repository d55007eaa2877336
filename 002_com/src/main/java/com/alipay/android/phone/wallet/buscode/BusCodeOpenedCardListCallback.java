/*
 * Receives the opened card list RPC result for the shared FlagGate. Every outcome (success, an
 * unsuccessful response or an RPC error) adds flag 1 to the gate exactly once. Only a successful
 * response stores its list in the gate's primary slot, which BusCodeCardListRefresher reads
 * together with secondary.
 */
package com.alipay.android.phone.wallet.buscode;

import com.alipay.android.phone.wallet.buscode.dao.response.QueryCardListResponse;
import com.alipay.android.phone.wallet.buscode.helper.FlagGate;
import com.alipay.android.phone.wallet.buscode.helper.RpcCallback2;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class BusCodeOpenedCardListCallback implements RpcCallback2 {

    final FlagGate flagGate;
    final BusCodePresenter presenter;

    BusCodeOpenedCardListCallback(BusCodePresenter busCodePresenter, FlagGate flagGate) {
        this.presenter = busCodePresenter;
        this.flagGate = flagGate;
    }

    @Override // com.alipay.android.phone.wallet.buscode.helper.RpcCallback2
    public final void onError(int code, String msg) {
        LoggerFactory.getTraceLogger().error("BusCodePresenter", "Query opened card list error, code: " + code + ", msg: " + msg);
        this.presenter.showRpcError(code, msg);
        // The error is shown before the flag is added, so anything the gate runs on this flag
        // comes after the error display.
        this.flagGate.addFlag(1);
    }

    @Override // com.alipay.android.phone.wallet.buscode.helper.RpcCallback2
    public final void onSuccess(Object result) {
        QueryCardListResponse queryCardListResponse = (QueryCardListResponse) result;
        // A null response info block counts as a failure, like success being false, and goes to
        // handleResponse.
        if (queryCardListResponse.baseRPCResponseInfo == null || !queryCardListResponse.baseRPCResponseInfo.success) {
            this.presenter.handleResponse(queryCardListResponse);
            this.flagGate.addFlag(1);
            return;
        }
        // The list is stored before addFlag so it is already set when the gate reacts.
        this.flagGate.primary = queryCardListResponse.virtualCardInfoList;
        this.flagGate.addFlag(1);
    }
}
