/*
 * Click listener that opens the string captured at construction as a URL or scheme through the
 * shared utility. Each instance is therefore bound to one link.
 */
package com.alipay.mobile.fund.activityadapter;

import android.view.View;

import com.alipay.mobile.fund.util.FundCommonUtil;

public final class FundTransferInPresenter$1 implements View.OnClickListener {

    final FundTransferInPresenter presenter;
    final String message;

    public FundTransferInPresenter$1(FundTransferInPresenter presenter, String msg) {

        this.presenter = presenter;
        this.message = msg;
    }

    @Override
    public final void onClick(View v) {

        FundCommonUtil.openUrlOrScheme(this.message);
    }
}
