/*
 * Gives the announcement view a request callback whose exception, success and failure methods have
 * empty bodies, so no outcome of the request changes the view or is logged.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.mobile.beehive.rpc.RpcTask;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;

final class AnnouncementResponseCallback implements ResponseCallBack {

    final AFWStockDetailAnnouncementView announcementView;

    AnnouncementResponseCallback(AFWStockDetailAnnouncementView view) {
        this.announcementView = view;
    }

    @Override
    public final void onException(Exception e, RpcTask rpcTask) {
    }

    @Override
    public final void onSuccess(Object response) {
    }

    @Override
    public final void onFail(Object response) {
    }
}
