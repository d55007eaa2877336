/*
 * Rx consumer that casts each emitted value to String and shows it as the right-hand text of the
 * activity's remarkTable.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;

final class RightTextConsumer implements Consumer {
  private final ProfileSettingActivity activity;

  RightTextConsumer(ProfileSettingActivity activity) {
    this.activity = activity;
  }

  public final void accept(Object text) {
    String value = (String)text;
    // The text is dropped when remarkTable is null.
    if (this.activity.remarkTable != null) {
      this.activity.remarkTable.setRightText(value);
    }
  }
}
