/*
 * Performs the contract-creation call for the RpcRunner built in AgreementClickListener, which
 * passes its ContractResquest to start.
 */
package com.belrovia.wealth.stock.common.jsapi;

import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;
import com.alipay.wealthbffweb.stock.openContract.ContractQueryResponse;
import com.alipay.wealthbffweb.stock.openContract.ContractResquest;
import com.alipay.wealthbffweb.stock.openContract.StockOpenContract;

public class TradePWUtils$CreateContractRunnable implements RpcRunnable<ContractQueryResponse> {
    @Override
    public ContractQueryResponse execute(Object... params) {
        // Any other first argument fails this cast.
        ContractResquest request = (ContractResquest) params[0];
        StockOpenContract openContract = RpcUtil.getRpcProxy(StockOpenContract.class);
        return openContract.createContract(request);
    }
}
