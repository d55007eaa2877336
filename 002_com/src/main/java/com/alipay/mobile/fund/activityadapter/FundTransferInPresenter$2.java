/*
 * Click listener bound to one daily transfer-in limit record. A click opens that record's customer
 * service URL as a URL or scheme.
 */
package com.alipay.mobile.fund.activityadapter;

import android.view.View;

import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobilewealth.biz.service.gw.model.mfund.TransferInDailyLimitInfo;

public final class FundTransferInPresenter$2 implements View.OnClickListener {

    final FundTransferInPresenter presenter;
    final TransferInDailyLimitInfo limitInfo;

    public FundTransferInPresenter$2(FundTransferInPresenter presenter,
                              TransferInDailyLimitInfo limitInfo) {

        this.presenter = presenter;
        this.limitInfo = limitInfo;

    }

    @Override
    public final void onClick(View v) {

        // The URL is read at click time, so changes made to the record after construction take
        // effect.
        FundCommonUtil.openUrlOrScheme(limitInfo.customerServiceUrl);
    }
}
