/*
 * Raw Comparator that casts both arguments to PushLBSWifiInfo. Equal levels compare as 0, so the
 * stable Collections.sort keeps them in scan order.
 */
package com.alipay.pushsdk.push.lbs;

import java.util.Comparator;

/** Orders wifi entries by signal level, strongest first. */
final class WifiSignalComparator
  implements Comparator
{
  final PushLBSHelper helper;

  WifiSignalComparator(PushLBSHelper helper)
  {
    this.helper = helper;
  }

  public final int compare(Object first, Object second)
  {
    PushLBSWifiInfo wc1 = (PushLBSWifiInfo)first;
    PushLBSWifiInfo wc2 = (PushLBSWifiInfo)second;
    // Levels -70 and -50 return 1 here, which places -50 ahead.
    if (wc1.level < wc2.level) {
      return 1;
    }
    if (wc1.level == wc2.level) {
      return 0;
    }
    return -1;
  }
}
