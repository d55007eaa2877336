/*
 * Rx consumer that unboxes each emitted Boolean and passes it to switchStar, together with the
 * activity's starToggle view.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;

final class ProfileSettingsConsumer implements Consumer {
  private final ProfileSettingActivity activity;

  ProfileSettingsConsumer(ProfileSettingActivity activity) {
    this.activity = activity;
  }

  public final void accept(Object val) {
    boolean value = (Boolean)val;
    this.activity.switchStar(this.activity.starToggle, value);
  }
}
