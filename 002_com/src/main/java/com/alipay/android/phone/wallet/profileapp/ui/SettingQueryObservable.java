/*
 * Observable source that calls setStarFriend on the activity with the flag fixed at construction,
 * on each subscription. It has no fromAccept branch.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;

final class SettingQueryObservable implements ObservableOnSubscribe {
    private final ProfileSettingActivity activity;
    private final boolean enabled;

    SettingQueryObservable(ProfileSettingActivity activity, boolean val) {
      this.activity = activity;
      this.enabled = val;
    }

    /**
     * Emits one result from setStarFriend with this flag, then completes.
     */
    public final void subscribe(ObservableEmitter observableEmitter) {
      // Each new subscription repeats the setStarFriend call. If the call throws, nothing is
      // emitted and onComplete is not reached.
      boolean value = this.activity.setStarFriend(this.enabled);
      observableEmitter.onNext(value);
      observableEmitter.onComplete();
    }

  }
