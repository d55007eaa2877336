/*
 * Click listener bound to one pay channel mode: it selects that channel on the fragment, then logs
 * two click events tagged with the channel's display name.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.onsitepay.utils.BehaviorTracker;
import com.alipay.mobile.onsitepay.utils.HelpUtils;
import com.alipay.mobile.onsitepaystatic.OspPayChannelMode;

final class ShortcutChannelClickListener2 implements View.OnClickListener
{

  final OspPayChannelMode channelMode;
  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  ShortcutChannelClickListener2(BarcodePayFragment fragment, OspPayChannelMode mode)
  {
    this.fragment = fragment;
    this.channelMode = mode;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void onClick(View view)
  {
    LoggerFactory.getTraceLogger().debug("BarcodePayFragment", "switch to shortcut channel");
    // The channel is selected before the name lookup and logging, so a failure there comes after
    // the switch is made.
    this.fragment.selectChannel(this.channelMode);
    // An empty string is the fallback passed to the name lookup.
    String channelName = HelpUtils.getFixedChannelName(this.fragment.activity, this.channelMode, "");
    BehaviorTracker.logClickEvent(this.fragment, "a16.b63.c193.d3216", "", channelName);
    // Both events carry the same channel name under two different tracking ids.
    BehaviorTracker.logClickEvent(this.fragment, "a16.b63.c193.d3935_N", "", channelName);
  }

}
