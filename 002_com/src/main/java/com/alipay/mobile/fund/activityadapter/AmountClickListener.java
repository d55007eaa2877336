/*
 * Opens the coupon choice dialog when the amount area is clicked. It logs the activity's current
 * amount, passes that amount to the presenter's static showCouponDialog, and then records a click
 * tracking event.
 */
package com.alipay.mobile.fund.activityadapter;

import android.view.View;

import com.alipay.mobile.fund.util.FundCommonUtil;
import com.alipay.mobile.fund.util.FundSpmTracker;

/**
 * Description
 *   可用优惠券的选择
 */
final class AmountClickListener implements View.OnClickListener {

    /**
     * This is the owning presenter. Its activity supplies the amount, and it keeps the dialog
     * between clicks.
     */
    final FundTransferInPresenter presenter;

    AmountClickListener(FundTransferInPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public final void onClick(View v) {

        // 日志
        FundCommonUtil.logDebug("inputAmout= " + presenter.activity.amountValue);

        // 显示优惠券选择弹框
        FundTransferInPresenter.showCouponDialog(presenter, presenter.activity.amountValue);

        // 点击查看优惠券
        FundSpmTracker.trackClickDefault("a124.b1686.c7850.d13752");
    }
}
