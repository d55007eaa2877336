/*
 * Dialog click handler that starts the transfer-out app through the fragment's static
 * startTransferOutApp, whichever button was pressed.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

final class FundTransferOutBaseDialogListener implements DialogInterface.OnClickListener {
  
  final FundTransferOutBaseFragment fragment;
  
  FundTransferOutBaseDialogListener(FundTransferOutBaseFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    FundTransferOutBaseFragment.startTransferOutApp();
  }
}
