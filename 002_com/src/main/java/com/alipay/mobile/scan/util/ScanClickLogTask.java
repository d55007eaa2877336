/*
 * Sends a click record with only the product and seed ID set. ScanExposureLogTask uses this same
 * seed ID for its exposure record.
 */
package com.alipay.mobile.scan.util;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

public final class ScanClickLogTask implements Runnable
{
  public final void run()
  {
    Behavor localBehavor = new Behavor();
    localBehavor.setBehaviourPro("Scan");
    localBehavor.setSeedID("a48.b136.c2826.d3928");
    LoggerFactory.getBehavorLogger().click(localBehavor);
  }
}
