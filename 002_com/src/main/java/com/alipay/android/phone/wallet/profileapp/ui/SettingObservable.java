/*
 * Observable source that calls setBlacked on the activity with the flag given at construction.
 * Unlike the moments sources, it has no fromAccept branch.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;

final class SettingObservable implements ObservableOnSubscribe {
  private final ProfileSettingActivity activity;
  private final boolean enabled;

  SettingObservable(ProfileSettingActivity activity, boolean val) {
    this.activity = activity;
    this.enabled = val;
  }

  /**
   * Emits one result from setBlacked with this flag, then completes.
   */
  public final void subscribe(ObservableEmitter emitter) {
    // If setBlacked throws, neither onNext nor onComplete is reached from this method.
    boolean value = this.activity.setBlacked(this.enabled);
    emitter.onNext(value);
    emitter.onComplete();
  }

}
