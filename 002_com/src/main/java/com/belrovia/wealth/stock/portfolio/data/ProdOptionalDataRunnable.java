/*
 * Performs the watchlist data query for PortfolioRpc. The runner passes the
 * ProdOptionalDataListRequest as objects[0], and execute returns the UserBrokerManager proxy's
 * queryOptionDataListByUserId result, which the stock or fund subscriber then parses.
 */
package com.belrovia.wealth.stock.portfolio.data;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.asset.api.UserBrokerManager;
import com.alipay.secuprod.biz.service.gw.asset.request.v2.ProdOptionalDataListRequest;
import com.alipay.secuprod.biz.service.gw.asset.result.v2.ProdOptionalDataResult;

/**
 * 获取自选股rpcRunnable
 */
class ProdOptionalDataRunnable implements RpcRunnable {

    final PortfolioRpc portfolioRpc;

    ProdOptionalDataRunnable(PortfolioRpc portfolioRpc) {
        this.portfolioRpc = portfolioRpc;
    }

    @Override
    public ProdOptionalDataResult execute(Object... objects) {
        // objects[0] must be the request built by doPortfolioListQueryRpc, which wraps it in a
        // one-element Object array.
        ProdOptionalDataListRequest request = (ProdOptionalDataListRequest) objects[0];
        return  RpcUtil.getRpcProxy(UserBrokerManager.class).queryOptionDataListByUserId(request);
    }
}
