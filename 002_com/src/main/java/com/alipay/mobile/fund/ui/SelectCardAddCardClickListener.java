package com.alipay.mobile.fund.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logagent.AlipayLogAgent;
import com.alipay.mobile.common.logagent.BehaviourIdEnum;
import com.alipay.mobile.common.utils.StringUtils;
import com.alipay.mobile.fund.util.FundSpmTracker;

final class SelectCardAddCardClickListener implements OnClickListener {
    final FundSelectCardActivity activity;

    SelectCardAddCardClickListener(FundSelectCardActivity fundSelectCardActivity) {
        this.activity = fundSelectCardActivity;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public final void onClick(View view) {
        FundSpmTracker.trackClickDefault("a124.b1688.c3239.d4641");
        // The log entry depends on warnMessage. Non-blank logs the add-card-view event; blank or null
        // logs the open-quick-pay event.
        if (StringUtils.isNotBlank(this.activity.warnMessage)) {
            AlipayLogAgent.writeLog(this.activity, BehaviourIdEnum.CLICKED, null, null, "20000032", null, "addCardView", "selectCardView", "addCard");
        } else {
            AlipayLogAgent.writeLog(this.activity, BehaviourIdEnum.CLICKED, null, null, "20000004", null, "openQuickPay", "myCard", "addCard");
        }
        // Either way, the card flow opens with the activity's intent extras, which can be null,
        // and its callback.
        this.activity.openExpressCard(this.activity.getIntent().getExtras(), this.activity.callback);
    }
}
