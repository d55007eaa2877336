package com.alipay.android.phone.wallet.profileapp.ui;

import android.text.TextUtils;

import com.alipay.mobile.social.rxjava.ObservableEmitter;
import com.alipay.mobile.social.rxjava.ObservableOnSubscribe;

/**
 * Emits the activity's reloaded remark name once and then completes. Null or empty text is sent as "",
 * so subscribers never receive null.
 */
final class ProfileNameSubscriber implements ObservableOnSubscribe {

    final ProfileSettingActivity activity;

    ProfileNameSubscriber(ProfileSettingActivity profileSettingActivity) {
        this.activity = profileSettingActivity;
    }

    public final void subscribe(ObservableEmitter observableEmitter) {
        String text = this.activity.reloadRemarkName();
        if (TextUtils.isEmpty(text)) {
            text = "";
        }
        observableEmitter.onNext(text);
        observableEmitter.onComplete();
    }
}
