/*
 * Carries a profit-rate query result and its list to the income list activity's
 * showProfitRateList. Both are captured when the task is built and passed on unchanged. The
 * isFinishing check drops the update once the activity is closing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitRateQueryResult;

import java.util.List;

final class ProfitRateUpdateTask implements Runnable {
    final FundIncomeListActivity_ activity;
    final List list;
    final ProfitRateQueryResult result;

    ProfitRateUpdateTask(FundIncomeListActivity_ fundIncomeListActivity_, ProfitRateQueryResult profitRateQueryResult, List list) {
        this.activity = fundIncomeListActivity_;
        this.result = profitRateQueryResult;
        this.list = list;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.showProfitRateList(this.result, this.list);
        }
    }
}
