/*
 * Consumer that ignores the emitted value and calls updateHints with the activity's phoneName and
 * phoneNo as they are when each value arrives.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;

final class SetRemarkNameRefreshConsumer implements Consumer {

    final SetRemarkNameActivity activity;

    SetRemarkNameRefreshConsumer(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    public final void accept(Object obj) {
        this.activity.updateHints(this.activity.phoneName, this.activity.phoneNo);
    }
}
