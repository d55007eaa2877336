/*
 * Dialog positive listener that turns on-site pay off: it runs the switch task with false, stores
 * the switch as "false", sends a local broadcast, then closes the pop menu and finishes the
 * activity.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.onsitepay9.payer.InputPasswordActivity;
import com.alipay.mobile.onsitepaystatic.ConfigUtilBiz;

final class TurnOffPositiveListener implements AUNoticeDialog.OnClickPositiveListener
{

  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  TurnOffPositiveListener(BarcodePayFragment fragment)
  {
    this.fragment = fragment;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void onClick()
  {
    InputPasswordActivity.executeSwitchTask(false);
    ConfigUtilBiz.setOnsitepaySwitch("false");
    Intent intent = new Intent("com.alipay.android.OSP_SWITCH_UPDATE");
    // Only receivers registered with LocalBroadcastManager for this action get it; getActivity
    // must still be non-null here.
    LocalBroadcastManager.getInstance(this.fragment.getActivity()).sendBroadcast(intent);
    this.fragment.popMenu.dismiss();
    // Finishing comes last, after the broadcast that needed the activity.
    this.fragment.activity.finish();
  }

}
