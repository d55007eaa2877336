/*
 * Rx consumer that negates each emitted Boolean before passing it to switchRealName with
 * realNameToggle; for example, an emitted true arrives as false.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;

final class RadioStateConsumer implements Consumer {
  private final ProfileSettingActivity activity;

  RadioStateConsumer(ProfileSettingActivity activity) {
    this.activity = activity;
  }

  public final void accept(Object val) {
    boolean value = (Boolean)val;
    this.activity.switchRealName(this.activity.realNameToggle, value ? false : true);
  }
}
