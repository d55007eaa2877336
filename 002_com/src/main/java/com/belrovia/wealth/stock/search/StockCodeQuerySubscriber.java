/*
 * Handles the reply to a stock-code search RPC. Success and failure both first pass the request's
 * params to SearchActivity.isOutdatedQuery and drop any reply the activity judges outdated. On
 * success, the result goes to SearchActivity.onSearchResult together with the default stock list.
 * On failure, a toast appears only when a result with a non-empty resultDesc is present.
 */
package com.belrovia.wealth.stock.search;

import android.widget.Toast;

import com.alipay.mobile.beehive.rpc.RpcSubscriber;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.framework.app.ui.ActivityResponsable;
import com.alipay.mstockprod.biz.service.gw.result.stockcode.StockCodeListQueryResult;
import com.belrovia.wealth.stock.portfolio.data.PortfolioDataCenter;

import java.util.ArrayList;

final class StockCodeQuerySubscriber extends RpcSubscriber {

    final SearchActivity activity;

    StockCodeQuerySubscriber(SearchActivity searchActivity, ActivityResponsable caller) {
        super(caller);
        this.activity = searchActivity;
    }

    @Override
    protected void onFail(Object operationResult) {
        // A null failure object passes this cast and is dropped by the null check below.
        StockCodeListQueryResult result = (StockCodeListQueryResult) operationResult;
        if (SearchActivity.isOutdatedQuery(this.activity, getRpcTask().getParams())) {
            return;
        }
        if (result == null) {
            return;
        }
        if (StringUtils.isEmpty(result.resultDesc)) {
            return;

        }
        this.activity.toast(result.resultDesc, Toast.LENGTH_SHORT);
    }

    @Override
    protected void onSuccess(Object rpcObject) {
        StockCodeListQueryResult result = (StockCodeListQueryResult) rpcObject;

        if (SearchActivity.isOutdatedQuery(this.activity, getRpcTask().getParams())) {
            return;
        }
        // The default list is read when the reply arrives, not when the request was sent.
        ArrayList portItems = PortfolioDataCenter.getInstence().getDefaultStockList();
        SearchActivity.onSearchResult(this.activity, result, portItems);
    }
}
