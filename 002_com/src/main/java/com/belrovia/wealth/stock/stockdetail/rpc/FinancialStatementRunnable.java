/*
 * Wraps FinanceFinancialStatement.getFinancialStatementList as an RpcRunnable whose sole input is
 * the request in args[0].
 */
package com.belrovia.wealth.stock.stockdetail.rpc;

import com.alipay.finscbff.finance.financialStatement.FinanceFinancialStatement;
import com.alipay.finscbff.finance.financialStatement.FinancialStatementRequestPB;
import com.alipay.mobile.beehive.rpc.RpcRunnable;
import com.alipay.mobile.beehive.rpc.RpcUtil;

final class FinancialStatementRunnable implements RpcRunnable {
    private FinancialStatementRunnable() {
    }

    /**
     * The byte argument exists only to select this overload; its value is discarded.
     */
    FinancialStatementRunnable(byte ignored) {
        this();
    }

    @Override
    public final Object execute(Object[] args) {
        FinancialStatementRequestPB requestPB = (FinancialStatementRequestPB) args[0];
        // The proxy comes from RpcUtil each time execute runs; no instance state is kept.
        FinanceFinancialStatement manager = 
                RpcUtil.getRpcProxy(FinanceFinancialStatement.class);

        return manager.getFinancialStatementList(requestPB);
    }
}
