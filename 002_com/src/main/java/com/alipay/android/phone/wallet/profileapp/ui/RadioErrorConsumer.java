/*
 * Rx error consumer that reports a failure and then refreshes the radio table it was built with.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.social.rxjava.functions.Consumer;
import com.alipay.mobile.social.rxjava.support.RpcExceptionUncaughter;

final class RadioErrorConsumer implements Consumer {
    private final ProfileSettingActivity activity;
    private final APRadioTableView radioTable;

    RadioErrorConsumer(ProfileSettingActivity activity, APRadioTableView table) {
      this.activity = activity;
      this.radioTable = table;
    }

    public final void accept(Object val) {
      Throwable throwable = (Throwable)val;
      // An RpcException goes to RpcExceptionUncaughter; any other throwable is only logged under
      // the pb tag.
      if (throwable instanceof RpcException) {
        RpcExceptionUncaughter.uncaughtException(throwable);
      } else {
        SocialLogger.error("pb", throwable);
      }
      // Runs for both kinds of error, after the report, so the table is refreshed whatever failed.
      this.activity.refreshToggleByTag(this.radioTable);
    }
  }
