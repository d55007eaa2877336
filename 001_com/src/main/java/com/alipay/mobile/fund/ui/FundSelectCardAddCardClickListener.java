/*
 * Handles a click on the add-card entry. It writes a click log whose tags depend on whether the
 * activity carries a warning message, then opens the express-card flow with the launching intent's
 * extras and the activity's callback.
 */
package com.alipay.mobile.fund.ui;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.utils.StringUtils;

final class FundSelectCardAddCardClickListener implements View.OnClickListener {
    final FundSelectCardActivity activity;

    FundSelectCardAddCardClickListener(FundSelectCardActivity fundSelectCardActivity) {
        this.activity = fundSelectCardActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void onClick(View view) {
        // A null, empty or whitespace-only warnMessage selects the second set of log tags.
        if (StringUtils.isNotBlank(this.activity.warnMessage)) {
            AlipayLogAgent.writeLog(this.activity, BehaviourIdEnum.CLICKED, null, null, "20000032", null, "addCardView", "selectCardView", "addCard");
        } else {
            AlipayLogAgent.writeLog(this.activity, BehaviourIdEnum.CLICKED, null, null, "20000004", null, "openQuickPay", "myCard", "addCard");
        }
        // getExtras returns null when the intent has no extras, and that null is passed on
        // unchanged.
        this.activity.openExpressCard(this.activity.getIntent().getExtras(), this.activity.callback);
    }
}
