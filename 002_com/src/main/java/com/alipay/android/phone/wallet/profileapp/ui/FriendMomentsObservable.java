/*
 * Observable source for the hide-friend-moments switch: with fromAccept set it saves the choice
 * locally under hideFriendMoments, otherwise it calls setHideFriendMoments and emits the result.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.android.phone.wallet.profileapp.support.ProfileInfoHelper;
import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;

final class FriendMomentsObservable implements ObservableOnSubscribe {
  private final ProfileSettingActivity activity;
  private final boolean enabled;

  FriendMomentsObservable(ProfileSettingActivity activity, boolean val) {
    this.activity = activity;
    this.enabled = val;
  }

  public final void subscribe(ObservableEmitter emitter) {
    boolean success;
    if (this.activity.fromAccept) {
      // The flag is saved as is, not inverted: enabled true saves Y. This branch completes without
      // emitting a value.
      ProfileInfoHelper.saveExtSettingInfo(this.activity.contactAccount.getUserId(), "hideFriendMoments",
        this.enabled ? "Y" : "N");
    } else {
      success = this.activity.setHideFriendMoments(this.enabled);
      emitter.onNext(success);
    }
    emitter.onComplete();
  }
}
