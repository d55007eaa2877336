package com.alipay.mobile.contactsapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

final class ResetAmountClickListener implements OnClickListener {
    final CreateFundsGroupActivity activity;

    ResetAmountClickListener(CreateFundsGroupActivity createFundsGroupActivity) {
        this.activity = createFundsGroupActivity;
    }

    public final void onClick(View view) {
        // Passes the fixed string "0.00" to createFundsGroup, the same method AmountClickListener
        // feeds.
        CreateFundsGroupActivity.createFundsGroup(this.activity, "0.00");
    }
}
