/*
 * Observable source that runs queryLabelNames when it is subscribed, so the query runs on whatever
 * thread the subscription uses.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;

final class SetRemarkNameTextEmitter implements ObservableOnSubscribe {

    final SetRemarkNameActivity activity;

    SetRemarkNameTextEmitter(SetRemarkNameActivity setRemarkNameActivity) {
        this.activity = setRemarkNameActivity;
    }

    /**
     * Emits exactly one value, whatever queryLabelNames returns, passed through unchanged, and then
     * completes.
     */
    public final void subscribe(ObservableEmitter observableEmitter) {
        // If queryLabelNames throws, the exception leaves subscribe before onNext or onComplete is
        // reached.
        observableEmitter.onNext(SetRemarkNameActivity.queryLabelNames(this.activity));
        observableEmitter.onComplete();
    }
}
