package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;

final class SetRemarkNameConsumer implements Consumer {

    final SetRemarkNameActivity activity;

    SetRemarkNameConsumer(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    /**
     * Each value must be a CharSequence. Any other type throws ClassCastException before
     * onRemarkNameTextChanged is reached.
     */
    public final void accept(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        SetRemarkNameActivity.onRemarkNameTextChanged(this.activity, charSequence);
    }
}
