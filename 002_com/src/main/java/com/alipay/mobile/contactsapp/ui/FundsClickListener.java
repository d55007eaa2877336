package com.alipay.mobile.contactsapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.contactsapp.utils.Utils;

final class FundsClickListener implements OnClickListener {
    final CreateFundsGroupActivity activity;

    FundsClickListener(CreateFundsGroupActivity createFundsGroupActivity) {
        this.activity = createFundsGroupActivity;
    }

    /**
     * Like AmountClickListener, but the formatted groupName goes to modifyEntryAmount. Any exception
     * leaves the click without effect.
     */
    public final void onClick(View view) {
        try {
            CreateFundsGroupActivity.modifyEntryAmount(this.activity, Utils.formatAmount(this.activity.groupName));
        } catch (Exception e) {
        }
    }
}
