/*
 * Runnable that carries a ten-thousand profit query result and its list to the income-list
 * activity's showTenThousandList, so both can be shown from wherever the runnable is posted.
 */
package com.alipay.mobile.fund.ui;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.TenThousandProfitQueryResult;

import java.util.List;

final class ShowTenThousandListTask implements Runnable {
    final FundIncomeListActivity_ activity;
    final List list;
    final TenThousandProfitQueryResult result;

    ShowTenThousandListTask(FundIncomeListActivity_ fundIncomeListActivity_, TenThousandProfitQueryResult tenThousandProfitQueryResult, List list) {
        this.activity = fundIncomeListActivity_;
        this.result = tenThousandProfitQueryResult;
        this.list = list;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void run() {
        if (!this.activity.isFinishing()) {
            // Skipped when the activity is finishing, so a screen that is already closing is not
            // redrawn.
            this.activity.showTenThousandList(this.result, this.list);
        }
    }
}
