/*
 * Rx consumer that unboxes each emitted Boolean and passes it to switchBlacked, together with the
 * activity's blackToggle view.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;

final class BlackToggleConsumer implements Consumer {
  private final ProfileSettingActivity activity;

  BlackToggleConsumer(ProfileSettingActivity activity) {
    this.activity = activity;
  }

  public final void accept(Object val) {
    boolean value = (Boolean)val;
    this.activity.switchBlacked(this.activity.blackToggle, value);
  }
}
