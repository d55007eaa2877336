/*
 * Logs the outcome of the big-event cancel request: an exception at error level, a success at info
 * level and a failure at error level, each with the response or exception appended to the message.
 */
package com.belrovia.wealth.stock.stockdetail.view;

import com.alipay.finscbff.information.event.EventCommonResultPB;
import com.alipay.mobile.beehive.rpc.RpcTask;
import com.belrovia.wealth.stock.log.Logger;
import com.belrovia.wealth.stock.stockplate.request.ResponseCallBack;

final class BigEventResponseCallback implements ResponseCallBack {

    final AFWStockDetailBigEventView bigEventView;

    BigEventResponseCallback(AFWStockDetailBigEventView view) {
        this.bigEventView = view;
    }

    @Override
    public final void onException(Exception exception, RpcTask rpcTask) {
        Logger.logError("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "###cancel request onException: " + exception);
    }

    @Override
    public final void onSuccess(Object object) {
        // The cast requires an EventCommonResultPB or null; a null response is logged as the text
        // "null", while any other type throws ClassCastException here, as in onFail.
        EventCommonResultPB eventCommonResultPB = (EventCommonResultPB) object;

        Logger.logInfo("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "###cancel request onSuccess: " + eventCommonResultPB);
    }

    @Override
    public final void onFail(Object object) {
        EventCommonResultPB eventCommonResultPB = (EventCommonResultPB) object;

        Logger.logError("AFWStockDetailBigEventView", "[stock_detail_bigevent]", "###cancel request onFail: " + eventCommonResultPB);
    }
}
