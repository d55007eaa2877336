package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;

final class SetRemarkNameSaveEmitter implements ObservableOnSubscribe {

    final SetRemarkNameActivity activity;

    SetRemarkNameSaveEmitter(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    /**
     * True is emitted only after loadContactNames returns. If it throws, the method ends before any
     * item or completion is sent.
     */
    public final void subscribe(ObservableEmitter observableEmitter) {
        SetRemarkNameActivity.loadContactNames(this.activity);
        observableEmitter.onNext(true);
        observableEmitter.onComplete();
    }
}
