package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;

final class SetRemarkNameToastConsumer implements Consumer {

    final SetRemarkNameActivity activity;

    SetRemarkNameToastConsumer(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    /**
     * Each value must be a CharSequence, and it is forwarded unchanged to onDescriptionTextChanged.
     */
    public final void accept(Object obj) {
        CharSequence charSequence = (CharSequence) obj;
        SetRemarkNameActivity.onDescriptionTextChanged(this.activity, charSequence);
    }
}
