package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;

final class SetRemarkNameTextEmitter implements ObservableOnSubscribe {

    final SetRemarkNameActivity activity;

    SetRemarkNameTextEmitter(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    /**
     * Emits exactly one value, whatever access$10000 returns, passed through unchanged, and then
     * completes.
     */
    public final void subscribe(ObservableEmitter observableEmitter) {
        observableEmitter.onNext(SetRemarkNameActivity.access$10000(this.activity));
        observableEmitter.onComplete();
    }
}
