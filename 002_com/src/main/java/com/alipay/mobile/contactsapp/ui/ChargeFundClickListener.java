/*
 * Handles the charge button on ChargeFundActivity. It hides the keyboard, rejects amounts below
 * 0.01 with a toast, and otherwise shows a progress dialog and passes the formatted amount to
 * collectGroupFund.
 */
package com.alipay.mobile.contactsapp.ui;

import android.view.View;
import android.view.View.OnClickListener;

import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.utils.Utils;
import com.alipay.mobile.socialcommonsdk.api.util.KeyBoardUtil;

final class ChargeFundClickListener implements OnClickListener {
    final ChargeFundActivity activity;

    ChargeFundClickListener(ChargeFundActivity chargefundactivity) {
        activity = chargefundactivity;
    }

    public final void onClick(View view) {
        KeyBoardUtil.hideKeyBoard(activity.context, activity.inputBox);
        // The 0.01 floor also catches zero and negative amounts; for example 0.004 only toasts and
        // submits nothing.
        if (activity.amount < 0.01D) {
            activity.toast(activity.getString(R.string.cannot_be_zero), 0);
        } else {
            activity.showProgressDialog("");
            // The double is turned into text by concatenation before formatAmount, e.g. 12.5
            // becomes "12.5".
            activity.collectGroupFund(Utils.formatAmount((new StringBuilder()).append(activity.amount).toString()));
        }
    }
}
