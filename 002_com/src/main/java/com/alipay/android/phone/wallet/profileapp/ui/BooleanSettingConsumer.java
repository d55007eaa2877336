/*
 * Rx consumer that unboxes each emitted Boolean and forwards it to handleSessionResult on the
 * activity it holds.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;

final class BooleanSettingConsumer implements Consumer {
  private final ProfileSettingActivity activity;

  BooleanSettingConsumer(ProfileSettingActivity activity) {
    this.activity = activity;
  }

  public final void accept(Object val) {
    boolean value = (Boolean)val;
    this.activity.handleSessionResult(value);
  }
}
