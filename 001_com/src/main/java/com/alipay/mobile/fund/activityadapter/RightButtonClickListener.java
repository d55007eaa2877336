/*
 * On a tap, asks the family adapter to lay a mask fragment over the stored activity, passing that
 * activity's micro application. The adapter records the fragment per activity, so
 * removeMaskFragment can take it off again.
 */
package com.alipay.mobile.fund.activityadapter;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.ui.FamilyAccountFundMainActivity;

public final class RightButtonClickListener implements View.OnClickListener {
    final FamilyAccountFundMainActivity activity;
    final FundMainFamilyActivityAdapter adapter;

    public RightButtonClickListener(FundMainFamilyActivityAdapter adapter, FamilyAccountFundMainActivity familyAccountFundMainActivity) {
        this.adapter = adapter;
        this.activity = familyAccountFundMainActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View v) {
        this.adapter.addMaskFragment(this.activity, this.activity.getApp());
    }
}
