/*
 * Runnable that runs a card detail query later with fixed arguments: false as the first argument
 * of queryCardDetail, followed by the stored gate, request and refresh flag.
 */
package com.alipay.android.phone.wallet.buscode;

import com.alipay.android.phone.wallet.buscode.dao.request.QueryCardDetailRequest;
import com.alipay.android.phone.wallet.buscode.helper.FlagGate;

final class CardDetailQueryTask implements Runnable {
    final FlagGate callback;
    final QueryCardDetailRequest request;
    /**
     * Handed on unchanged as the last argument of queryCardDetail.
     */
    final boolean refresh;
    final BusCodePresenter presenter;

    CardDetailQueryTask(BusCodePresenter presenter, FlagGate callback, QueryCardDetailRequest request, boolean refresh) {
        this.presenter = presenter;
        this.callback = callback;
        this.request = request;
        this.refresh = refresh;
    }

    public final void run() {
        this.presenter.queryCardDetail(false, this.callback, this.request, this.refresh);
    }
}
