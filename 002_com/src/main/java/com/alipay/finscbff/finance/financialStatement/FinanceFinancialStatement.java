/*
 * Declares the single call that turns a statement request into a statement result.
 */
package com.alipay.finscbff.finance.financialStatement;

public interface FinanceFinancialStatement {
    FinancialStatementResultPB getFinancialStatementList(FinancialStatementRequestPB financialStatementRequestPB);
}
