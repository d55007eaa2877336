package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;

final class SetRemarkNameHintConsumer implements Consumer {

    final SetRemarkNameActivity activity;

    SetRemarkNameHintConsumer(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    /**
     * Casts each value to CharSequence and forwards it to onPhoneTextChanged. Other types throw.
     */
    public final void accept(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        SetRemarkNameActivity.onPhoneTextChanged(this.activity, charSequence);
    }
}
