/*
 * Rx consumer that unboxes each emitted Boolean and passes it to switchHisMoments, together with
 * the activity's hisMomentsToggle view.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;

final class HisMomentsToggleConsumer implements Consumer {
  private final ProfileSettingActivity activity;

  HisMomentsToggleConsumer(ProfileSettingActivity activity) {
    this.activity = activity;
  }

  public final void accept(Object val) {
    boolean value = (Boolean)val;
    this.activity.switchHisMoments(this.activity.hisMomentsToggle, value);
  }
}
