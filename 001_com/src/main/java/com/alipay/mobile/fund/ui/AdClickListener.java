package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.cdp.common.service.facade.space.domain.SpaceObjectInfo;

/**
 * Click handler for an ad view. info may be null.
 */
final class AdClickListener implements View.OnClickListener {
    final FamilyAccountFundMainActivity activity;
    final SpaceObjectInfo info;

    AdClickListener(FamilyAccountFundMainActivity activity, SpaceObjectInfo info) {
        this.activity = activity;
        this.info = info;
        // Never runs; only references ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    @Override
    public void onClick(android.view.View view) {
        // With no ad info, the CLICK feedback is skipped, but onFixedDepositClick still runs after it
        // either way.
        if (info != null) {
            activity.advertisementService.userFeedback("WEALTH_INCOME_DESC", info.objectId, "CLICK");
        }
        activity.onFixedDepositClick();
    }
}
