/*
 * Runnable that passes the list it was built with to PayChannelUtils.preloadChannelIcons, so the
 * icon loading can run later.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;

import java.util.List;

final class ListRunnable implements Runnable
{

  /**
   * Raw list handed on unchanged; this class does not copy or read it.
   */
  final List items;
  final BarcodePayFragment fragment;

  @SuppressWarnings("all")
  ListRunnable(BarcodePayFragment fragment, List items)
  {
    this.fragment = fragment;
    this.items = items;
    // never true; only keeps a reference to ClassVerifier
    if(Boolean.FALSE)
      {
        ClassVerifier.class.toString();
      }
  }

  @Override
  public final void run()
  {
    PayChannelUtils.preloadChannelIcons(this.items);
  }

}
