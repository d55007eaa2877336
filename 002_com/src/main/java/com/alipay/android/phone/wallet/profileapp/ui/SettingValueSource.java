/*
 * Observable source that takes no flag: on each subscription it calls deleteRelation on the
 * activity and emits whatever that returns.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;

final class SettingValueSource implements ObservableOnSubscribe {
    private final ProfileSettingActivity activity;

    SettingValueSource(ProfileSettingActivity activity) {
      this.activity = activity;
    }

    /**
     * Emits exactly one value from deleteRelation, then completes.
     */
    public final void subscribe(ObservableEmitter observableEmitter) {
      // If deleteRelation throws, this method neither emits nor completes.
      observableEmitter.onNext(this.activity.deleteRelation());
      observableEmitter.onComplete();
    }
  }
