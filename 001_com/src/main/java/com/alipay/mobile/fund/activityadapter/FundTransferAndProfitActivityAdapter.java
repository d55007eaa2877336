/*
 * Declares the operations that the transfer-in, transfer-result, bill and profit screens need.
 * Each screen can then call one type, while a normal-account or family-account subclass supplies
 * the RPCs and the navigation.
 */
package com.alipay.mobile.fund.activityadapter;

import android.widget.Button;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.framework.app.MicroApplication;
import com.alipay.mobile.fund.ui.FundTransferInActivity;
import com.alipay.mobile.fund.ui.FundTransferInResultActivity;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.FundBillQueryResult;
import com.alipay.mobilewealth.biz.service.gw.result.mfund.ProfitQueryResult;

public abstract class FundTransferAndProfitActivityAdapter {
    public FundTransferAndProfitActivityAdapter() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract void loadTransferIn(String fundCode, FundTransferInActivity activity, Button button);

    public abstract void loadTransferResult(String workId, FundTransferInResultActivity activity);

    public abstract void openMainActivity(MicroApplication app);

    /**
     * The subclasses here call the RPC proxy directly and return its result, so this call blocks
     * until the RPC returns. currentPage selects the page, and each page holds 15 entries.
     */
    public abstract FundBillQueryResult queryFundBill2(int currentPage, String filterCondition);

    public abstract ProfitQueryResult queryProfitDetails(String oprType);
}
