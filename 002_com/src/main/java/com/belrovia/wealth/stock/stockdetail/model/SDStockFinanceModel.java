/*
 * Picks one financial statement block out of a list by its block id. Each public getter passes one
 * fixed id to the shared linear search and returns the first block whose blockId matches, or null.
 */
package com.belrovia.wealth.stock.stockdetail.model;

import android.text.TextUtils;

import com.alipay.finscbff.finance.financialStatement.FinancialStatementBlockPB;

import java.util.Iterator;
import java.util.List;

public class SDStockFinanceModel {

    /**
     * These ids must equal a block's blockId exactly for a getter to find it, since
     * TextUtils.equals compares case-sensitively.
     */
    private static final String B_PROFIT_INDEX = "PROFIT_INDEX";
    private static final String B_CASHFLOW_INDEX = "CASHFLOW_INDEX";
    private static final String B_ASSERT_LIABILITY_INDEX = "ASSERT_LIABILITY_INDEX";
    private static final String B_KEY_INDEX = "FIN_KEY_INDEX";

    /**
     * query a certain block
     */
    private static FinancialStatementBlockPB getBlock(String blockId, List blockList) {
        FinancialStatementBlockPB targetBlock = null;
        // A null or empty list skips the search and returns null, just as a list with no matching
        // id does.
        if (blockList != null && blockList.size() != 0) {
            Iterator iterator = blockList.iterator();
            while (iterator.hasNext()) {
                // Items are cast without a check, so a list holding any other type throws
                // ClassCastException here.
                FinancialStatementBlockPB currentBlock = (FinancialStatementBlockPB) iterator.next();
                if (TextUtils.equals(currentBlock.blockId, blockId)) {
                    targetBlock = currentBlock;
                    // Stops at the first match, so when ids repeat the earliest block wins.
                    break;
                }
            }
        }
        return targetBlock;
    }

    public static FinancialStatementBlockPB getProfitBlock(List blockList) {
        return getBlock(B_PROFIT_INDEX, blockList);
    }

    public static FinancialStatementBlockPB getCashFlowBlock(List blockList) {
        return getBlock(B_CASHFLOW_INDEX, blockList);
    }

    public static FinancialStatementBlockPB getAssertBlock(List blockList) {
        return getBlock(B_ASSERT_LIABILITY_INDEX, blockList);
    }

    public static FinancialStatementBlockPB getKeyIndexBlock(List blockList) {
        return getBlock(B_KEY_INDEX, blockList);
    }
}
