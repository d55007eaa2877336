package com.alipay.mobile.contactsapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.contactsapp.utils.Utils;

final class AmountClickListener implements OnClickListener {
    final CreateFundsGroupActivity activity;

    AmountClickListener(CreateFundsGroupActivity createFundsGroupActivity) {
        this.activity = createFundsGroupActivity;
    }

    /**
     * Formats groupName with Utils.formatAmount. If that throws, createFundsGroup is not called and the
     * click has no effect.
     */
    public final void onClick(View view) {
        try {
            CreateFundsGroupActivity.createFundsGroup(this.activity, Utils.formatAmount(this.activity.groupName));
        } catch (Exception e) {
        }
    }
}
