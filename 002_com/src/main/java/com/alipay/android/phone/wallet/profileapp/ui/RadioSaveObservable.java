package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;

final class RadioSaveObservable implements ObservableOnSubscribe {
  private final RadioConfirmListener parent;

  RadioSaveObservable(RadioConfirmListener listener) {
    this.parent = listener;
  }

  /**
   * Emits one result from setBlacked, using the listener's activity and flag, then
   * completes.
   */
  public final void subscribe(ObservableEmitter observableEmitter) {
    boolean value = this.parent.activity.setBlacked(this.parent.enabled);
    observableEmitter.onNext(value);
    observableEmitter.onComplete();
  }
}
