/*
 * Wraps a list of pay channel items in a Runnable so that PayChannelUtils can preload their icons
 * on whatever thread or executor runs it. The list is held by reference, not copied.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.onsitepay9.utils.PayChannelUtils;

import java.util.List;

final class ListConsumerRunnable
  implements Runnable
{
  final List items;
  final BarcodePayLiteFragment fragment;
  
  ListConsumerRunnable(BarcodePayLiteFragment paramBarcodePayLiteFragment, List paramList)
  {
    this.fragment = paramBarcodePayLiteFragment;
    this.items = paramList;
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }
  
  public final void run()
  {
    PayChannelUtils.preloadChannelIcons(this.items);
  }
}
