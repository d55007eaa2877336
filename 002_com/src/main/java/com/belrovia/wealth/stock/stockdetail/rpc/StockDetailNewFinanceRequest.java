/*
 * Requests a stock's financial statements, identified by code, market and type, as a
 * FinancialStatementRequestPB run by FinancialStatementRunnable. The config only silences
 * warnings, network-error prompts and the empty-flow tip and sets UNAWARE loading; no cache key or
 * type is given.
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.finscbff.finance.financialStatement.FinancialStatementRequestPB;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.beehive.rpc.RpcRunConfig;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.belrovia.wealth.stock.stockplate.request.CellRequest;

/**
 * 股票详情-股票详情-新版财务信息
 * 
 */
public class StockDetailNewFinanceRequest extends CellRequest {

    private String stockCode;

    private String stockMarket;

    private String stockType;

    /**
     * All three values are passed straight into the request with no checks, so null arguments
     * reach the request data as null.
     */
    public StockDetailNewFinanceRequest(String stockCode, String stockMarket, String stockType) {
        this.stockCode = stockCode;
        this.stockMarket = stockMarket;
        this.stockType = stockType;
    }

    @Override
    public final RpcRunConfig createRunConfig() {
        RpcRunConfig config = new RpcRunConfig();
        config.showWarn = false;
        config.showNetError = false;
        config.showFlowTipOnEmpty = false;
        config.loadingMode = LoadingMode.UNAWARE;
        return config;
    }

    @Override
    public final RpcRunnable createRunnable() {
        return new FinancialStatementRunnable((byte) 0);
    }

    @Override
    public final Object createRequestData() {
        FinancialStatementRequestPB request = new FinancialStatementRequestPB();
        request.stockCode = stockCode;
        request.stockMarket = stockMarket;
        request.stockType = stockType;
        return request;
    }
}
