/*
 * Rx consumer that ignores the emitted value and only calls refreshToggleByTag on the activity for
 * the table it was built with.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.commonui.widget.APRadioTableView;
import com.alipay.mobile.social.rxjava.functions.Consumer;

final class RadioViewConsumer implements Consumer {
  private final ProfileSettingActivity activity;
  private final APRadioTableView radioTable;

  RadioViewConsumer(ProfileSettingActivity activity, APRadioTableView table) {
    this.activity = activity;
    this.radioTable = table;
  }

  public final void accept(Object val) {
    this.activity.refreshToggleByTag(this.radioTable);
  }
}
