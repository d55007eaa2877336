package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;

final class SetRemarkNameLoadEmitter implements ObservableOnSubscribe {

    final SetRemarkNameActivity activity;

    SetRemarkNameLoadEmitter(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    /**
     * Completes without emitting any item, so observers see only completion once saveRemark has
     * finished.
     */
    public final void subscribe(ObservableEmitter observableEmitter) {
        SetRemarkNameActivity.saveRemark(this.activity);
        observableEmitter.onComplete();
    }
}
