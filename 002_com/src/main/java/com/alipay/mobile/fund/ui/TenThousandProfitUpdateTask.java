/*
 * Carries a ten-thousand-profit query result and its list to the income list activity's
 * showTenThousandList. Both are captured at construction and passed unchanged. The isFinishing
 * check drops the update when the activity is closing.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.TenThousandProfitQueryResult;

import java.util.List;

final class TenThousandProfitUpdateTask implements Runnable {
    final FundIncomeListActivity_ activity;
    final List list;
    final TenThousandProfitQueryResult result;

    TenThousandProfitUpdateTask(FundIncomeListActivity_ fundIncomeListActivity_, TenThousandProfitQueryResult tenThousandProfitQueryResult, List list) {
        this.activity = fundIncomeListActivity_;
        this.result = tenThousandProfitQueryResult;
        this.list = list;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            this.activity.showTenThousandList(this.result, this.list);
        }
    }
}
