/*
 * Runnable that carries a profit query result and its list to the income-list activity's
 * showProfitList, so both can be shown from wherever the runnable is posted.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;

import java.util.List;

final class ShowProfitListTask implements Runnable {
    final FundIncomeListActivity_ activity;
    final List list;
    final ProfitQueryResult result;

    ShowProfitListTask(FundIncomeListActivity_ fundIncomeListActivity_, ProfitQueryResult profitQueryResult, List list) {
        this.activity = fundIncomeListActivity_;
        this.result = profitQueryResult;
        this.list = list;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            // Skipped when the activity is finishing, so a closing screen is not redrawn.
            this.activity.showProfitList(this.result, this.list);
        }
    }
}
