/*
 * Dialog click handler that, for any button, closes the dialog and then finishes the given
 * activity.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;

final class FundTransferOutDismissListener implements DialogInterface.OnClickListener {
  
  final FundTransferOutBaseFragment fragment;
  final BaseFragmentActivity activity;
  
  FundTransferOutDismissListener(FundTransferOutBaseFragment fragment, BaseFragmentActivity activity) {
    this.fragment = fragment;
    this.activity = activity;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    // The dialog is dismissed before the activity finishes, so it is not left attached to a window
    // that is being torn down.
    dialog.dismiss();
    activity.finish();
  }
}
