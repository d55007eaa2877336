/*
 * Handles confirmation of turning on-site pay off. It runs the switch task with false, stores the
 * switch config as "false", broadcasts a local switch-update intent, closes the pop menu and
 * destroys the fragment's application.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.onsitepay9.payer.InputPasswordActivity;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class DisableSwitchDialogListener
  implements AUNoticeDialog.OnClickPositiveListener
{
  final BarcodePayLiteFragment fragment;
  
  DisableSwitchDialogListener(BarcodePayLiteFragment paramBarcodePayLiteFragment)
  {
    this.fragment = paramBarcodePayLiteFragment;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void onClick()
  {
    InputPasswordActivity.executeSwitchTask(false);
    ConfigUtilBiz.setOnsitepaySwitch("false");
    // Uses getActivity as the context, so it runs before the application is destroyed below.
    LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(new Intent("com.alipay.android.OSP_SWITCH_UPDATE"));
    this.fragment.popMenu.dismiss();
    this.fragment.getFragmentApplication().destroy(null);
  }
}
