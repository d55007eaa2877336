/*
 * Observable source for the not-share-my-moments switch: when the activity's fromAccept is set it
 * stores the choice locally, otherwise it calls setNotShareMyMoments and emits that result.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.android.phone.wallet.profileapp.support.ProfileInfoHelper;
import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;

final class MomentsShareObservable implements ObservableOnSubscribe {
    private final ProfileSettingActivity activity;
    private final boolean enabled;

    MomentsShareObservable(ProfileSettingActivity activity, boolean enabled) {
      this.activity = activity;
      this.enabled = enabled;
    }

    public final void subscribe(ObservableEmitter emitter) {
        if (this.activity.fromAccept) {
            boolean val;
            // val only copies enabled, so true is saved as notShareMyMoments Y and false as N.
            if (this.enabled) {
                val = true;
            } else {
                val = false;
            }
            ProfileInfoHelper.saveExtSettingInfo(this.activity.contactAccount.getUserId(), "notShareMyMoments", val ? "Y" : "N");
        } else {
            emitter.onNext(this.activity.setNotShareMyMoments(this.enabled));
        }
        // The stream completes on both branches; only the remote branch emits a value first.
        emitter.onComplete();
    }
}
