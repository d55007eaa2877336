package com.alipay.android.phone.wallet.buscode;

import com.alipay.android.phone.wallet.buscode.dao.response.BCBaseResponse;
import com.alipay.android.phone.wallet.buscode.helper.RpcCallback2;
import com.alipay.mobile.common.logging.api.LoggerFactory;

/**
 * Result of the synckabao request from addToCardBag. The progress dialog it opened is closed on
 * every path; a failed response goes through the presenter's error handling.
 */
final class AddToCardBagCallback implements RpcCallback2 {

    final BusCodePresenter presenter;

    AddToCardBagCallback(BusCodePresenter busCodePresenter) {
        this.presenter = busCodePresenter;
    }

    @Override // com.alipay.android.phone.wallet.buscode.helper.RpcCallback2
    public final void onError(int code, String msg) {
        LoggerFactory.getTraceLogger().error("BusCodePresenter", "Add to card bag error, code: " + code + ", msg: " + msg);
        this.presenter.activity.dismissProgressDialog();
        this.presenter.showRpcError(code, msg);
    }

    @Override // com.alipay.android.phone.wallet.buscode.helper.RpcCallback2
    public final void onSuccess(Object result) {
        BCBaseResponse response = (BCBaseResponse) result;
        this.presenter.activity.dismissProgressDialog();
        if (response.baseRPCResponseInfo == null || !response.baseRPCResponseInfo.success) {
            this.presenter.handleResponse(response);
            return;
        }
        this.presenter.activity.showToast("添加成功");
    }
}
