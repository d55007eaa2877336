/*
 * Switches the lite barcode fragment to a fixed pay channel on click and logs the choice. The
 * channel is captured when the listener is created, so each shortcut button needs its own
 * instance.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.HelpUtils;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ShortcutChannelClickListener
  implements View.OnClickListener
{
  final OspPayChannelMode channelMode;
  final BarcodePayLiteFragment fragment;
  
  ShortcutChannelClickListener(BarcodePayLiteFragment paramBarcodePayLiteFragment, OspPayChannelMode paramOspPayChannelMode)
  {
    this.fragment = paramBarcodePayLiteFragment;
    this.channelMode = paramOspPayChannelMode;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void onClick(View paramView)
  {
    LoggerFactory.getTraceLogger().debug("BarcodePayLiteFragment", "switch to shortcut channel");
    this.fragment.selectChannel(this.channelMode);
    // The channel name is resolved after the selection, with an empty string as the third
    // argument, and the same name is sent with both click events below.
    String str = HelpUtils.getFixedChannelName(this.fragment.activity, this.channelMode, "");
    BehaviorTracker.logClickEvent(this.fragment, "a16.b63.c193.d3216", "", str);
    BehaviorTracker.logClickEvent(this.fragment, "a16.b63.c193.d3935_N", "", str);
  }
}
