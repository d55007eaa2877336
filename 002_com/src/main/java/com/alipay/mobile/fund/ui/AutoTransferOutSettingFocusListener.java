/*
 * Focus listener whose only effect is a call to FundLogAgent.clickRSellComment.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.fund.util.FundLogAgent;

final class AutoTransferOutSettingFocusListener implements View.OnFocusChangeListener
{
    final FundAutoTransferOutSettingActivity activity;

    AutoTransferOutSettingFocusListener(final FundAutoTransferOutSettingActivity activity) {
        this.activity = activity;
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onFocusChange(final View view, final boolean b) {
        // The focus flag is not checked, so both gaining and losing focus are logged; one enter
        // and leave gives two events.
        FundLogAgent.clickRSellComment();
    }
}
