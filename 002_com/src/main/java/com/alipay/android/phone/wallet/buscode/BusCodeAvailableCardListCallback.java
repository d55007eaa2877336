/*
 * Receives the available card list RPC result for the shared FlagGate. Every outcome (success, an
 * unsuccessful response or an RPC error) adds flag 2 to the gate exactly once. Only a successful
 * response stores its list in the gate's secondary slot, which BusCodeCardListRefresher reads
 * together with primary.
 */
package com.alipay.android.phone.wallet.buscode;

import com.alipay.android.phone.wallet.buscode.dao.response.QueryCardListResponse;
import com.alipay.android.phone.wallet.buscode.helper.FlagGate;
import com.alipay.android.phone.wallet.buscode.helper.RpcCallback2;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class BusCodeAvailableCardListCallback implements RpcCallback2 {

    final FlagGate flagGate;
    final BusCodePresenter presenter;

    BusCodeAvailableCardListCallback(BusCodePresenter busCodePresenter, FlagGate flagGate) {
        this.presenter = busCodePresenter;
        this.flagGate = flagGate;
    }

    @Override // com.alipay.android.phone.wallet.buscode.helper.RpcCallback2
    public final void onError(int code, String msg) {
        LoggerFactory.getTraceLogger().error("BusCodePresenter", "Query available card list error, code: " + code + ", msg: " + msg);
        this.presenter.showRpcError(code, msg);
        // The error is shown before the flag is added, so anything the gate runs on this flag
        // comes after the error display.
        this.flagGate.addFlag(2);
    }

    @Override // com.alipay.android.phone.wallet.buscode.helper.RpcCallback2
    public final void onSuccess(Object result) {
        QueryCardListResponse queryCardListResponse = (QueryCardListResponse) result;
        // A missing response info block is treated the same as success being false and goes to
        // handleResponse.
        if (queryCardListResponse.baseRPCResponseInfo == null || !queryCardListResponse.baseRPCResponseInfo.success) {
            this.presenter.handleResponse(queryCardListResponse);
            this.flagGate.addFlag(2);
            return;
        }
        // The list is stored before addFlag so it is already in place when the gate reacts to the
        // flag.
        this.flagGate.secondary = queryCardListResponse.virtualCardInfoList;
        this.flagGate.addFlag(2);
    }
}
