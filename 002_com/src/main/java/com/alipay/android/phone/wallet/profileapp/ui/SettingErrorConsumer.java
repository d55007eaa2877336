/*
 * Rx error consumer that closes the progress dialog and reports a false session result to the
 * activity. It then passes the throwable to RpcExceptionUncaughter, whatever its type.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.social.rxjava.functions.Consumer;
import com.alipay.mobile.social.rxjava.support.RpcExceptionUncaughter;

final class SettingErrorConsumer implements Consumer {
  private final ProfileSettingActivity activity;

  SettingErrorConsumer(ProfileSettingActivity activity) {
    this.activity = activity;
  }

  public final void accept(Object throwable) {
    Throwable value = (Throwable)throwable;
    this.activity.dismissProgressDialog();
    this.activity.handleSessionResult(false);
    RpcExceptionUncaughter.uncaughtException(value);
  }
}
