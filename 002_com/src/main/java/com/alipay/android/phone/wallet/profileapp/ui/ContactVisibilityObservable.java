/*
 * Observable source for the real-name visibility switch: depending on the activity's fromAccept
 * flag, it either stores the choice locally or calls setShowRealName and emits that result.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.android.phone.wallet.profileapp.support.ProfileInfoHelper;
import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;

final class ContactVisibilityObservable implements ObservableOnSubscribe {
  private final ProfileSettingActivity activity;
  private final boolean enabled;

  ContactVisibilityObservable(ProfileSettingActivity activity, boolean enabled) {
    this.activity = activity;
    this.enabled = enabled;
  }

  public final void subscribe(ObservableEmitter emitter) {
    boolean success;
    if (this.activity.fromAccept) {
      // The stored value is the inverse of the flag: enabled true saves hideRealName as N, false
      // saves Y. This branch emits no value, only completion.
      ProfileInfoHelper.saveExtSettingInfo(this.activity.contactAccount.getUserId(), "hideRealName",
        this.enabled ? "N" : "Y");
    } else {
      success = this.activity.setShowRealName(this.enabled);
      emitter.onNext(success);
    }
    emitter.onComplete();
  }
}
