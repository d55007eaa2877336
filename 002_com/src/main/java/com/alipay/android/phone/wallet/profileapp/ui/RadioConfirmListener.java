/*
 * Positive-button listener that shows a progress dialog with an empty message. It then passes
 * subscribeSwitch a RadioSaveObservable, which calls setBlacked with the stored flag, together
 * with the stored table.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.commonui.widget.APRadioTableView;

final class RadioConfirmListener implements AUNoticeDialog.OnClickPositiveListener {
  /**
   * Package-visible because RadioSaveObservable reads activity and enabled through this listener.
   */
  final ProfileSettingActivity activity;
  final boolean enabled;
  private final APRadioTableView radioTable;

  RadioConfirmListener(ProfileSettingActivity activity, boolean enabled, APRadioTableView table) {
    this.activity = activity;
    this.enabled = enabled;
    this.radioTable = table;
  }

  public final void onClick() {
    this.activity.showProgressDialog("");
    this.activity.subscribeSwitch(new RadioSaveObservable(this), this.radioTable);
  }
}
