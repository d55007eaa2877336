/*
 * Runnable that carries a profit-rate query result and its list to the income-list activity's
 * showProfitRateList, so both can be shown from wherever the runnable is posted.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitRateQueryResult;

import java.util.List;

final class ShowProfitRateListTask implements Runnable {
    final FundIncomeListActivity_ activity;
    final List list;
    final ProfitRateQueryResult result;

    ShowProfitRateListTask(FundIncomeListActivity_ fundIncomeListActivity_, ProfitRateQueryResult profitRateQueryResult, List list) {
        this.activity = fundIncomeListActivity_;
        this.result = profitRateQueryResult;
        this.list = list;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            // Skipped when the activity is finishing, so a screen that is closing is not redrawn.
            this.activity.showProfitRateList(this.result, this.list);
        }
    }
}
