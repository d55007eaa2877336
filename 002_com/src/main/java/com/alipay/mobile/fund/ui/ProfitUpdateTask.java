/*
 * Carries a profit query result and its list to the income list activity's showProfitList. Both
 * are fixed at construction. The update is skipped when the activity is finishing by the time the
 * task runs.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;

import java.util.List;

final class ProfitUpdateTask implements Runnable {
    final FundIncomeListActivity_ activity;
    final List list;
    final ProfitQueryResult result;

    ProfitUpdateTask(FundIncomeListActivity_ fundIncomeListActivity_, ProfitQueryResult profitQueryResult, List list) {
        this.activity = fundIncomeListActivity_;
        this.result = profitQueryResult;
        this.list = list;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.showProfitList(this.result, this.list);
        }
    }
}
