/*
 * Rx consumer that unboxes each emitted Boolean and passes it to switchMyMoments, together with
 * the activity's momentsToggle view.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;

final class SettingFieldConsumer implements Consumer {
  private final ProfileSettingActivity activity;

  SettingFieldConsumer(ProfileSettingActivity activity) {
    this.activity = activity;
  }

  public final void accept(Object val) {
    boolean value = (Boolean)val;
    this.activity.switchMyMoments(this.activity.momentsToggle, value);
  }
}
