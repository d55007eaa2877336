/*
 * Forwards a tap on the view it is attached to, calling onAssetsClick on the family fund home
 * activity. onClick uses only the stored activity.
 */
package com.alipay.mobile.fund.activityadapter;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.ui.FamilyAccountFundMainActivity;

public final class LeftButtonClickListener implements View.OnClickListener {
    final FamilyAccountFundMainActivity activity;
    final FundMainFamilyActivityAdapter adapter;

    public LeftButtonClickListener(FundMainFamilyActivityAdapter adapter, FamilyAccountFundMainActivity familyAccountFundMainActivity) {
        this.adapter = adapter;
        this.activity = familyAccountFundMainActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        this.activity.onAssetsClick();
    }
}
