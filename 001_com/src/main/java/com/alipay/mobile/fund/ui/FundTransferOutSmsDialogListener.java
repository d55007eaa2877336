/*
 * Dialog click handler that starts the transfer-out app through the SMS check fragment's static
 * startTransferOutApp, for any button.
 */
package com.alipay.mobile.fund.ui;

import android.content.DialogInterface;

final class FundTransferOutSmsDialogListener implements DialogInterface.OnClickListener {
  
  final FundTransferOutSmsCheckFragment fragment;
  
  FundTransferOutSmsDialogListener(FundTransferOutSmsCheckFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override
  public void onClick(DialogInterface dialog, int which) {
    FundTransferOutSmsCheckFragment.startTransferOutApp();
  }
}
