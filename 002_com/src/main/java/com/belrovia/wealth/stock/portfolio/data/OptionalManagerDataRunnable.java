/*
 * Performs the blocking call behind the optional-list manage RPC. RpcRunner hands it the request
 * built by PortfolioOptionalManagerRpc as its first argument. It sends that request to the
 * UserBrokerManager proxy and returns the gateway result to the subscriber.
 */
package com.belrovia.wealth.stock.portfolio.data;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.secuprod.biz.service.gw.asset.api.UserBrokerManager;
import com.alipay.secuprod.biz.service.gw.asset.request.v2.ProdOptionalDataManageRequest;
import com.alipay.secuprod.biz.service.gw.asset.result.v2.ProdOptionalDataResult;

class OptionalManagerDataRunnable implements RpcRunnable<ProdOptionalDataResult> {
    final PortfolioOptionalManagerRpc owner;

    OptionalManagerDataRunnable(PortfolioOptionalManagerRpc owner) {
        this.owner = owner;
    }

    public ProdOptionalDataResult execute(Object... args) {
        ProdOptionalDataManageRequest request = (ProdOptionalDataManageRequest) args[0];
        return RpcUtil.getRpcProxy(UserBrokerManager.class).manageOptionalData(request);
    }
}
