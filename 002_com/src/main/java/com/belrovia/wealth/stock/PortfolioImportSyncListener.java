/*
 * Listens for config sync on the single key AFWStock_Portfolio_Import and, on each sync,
 * recomputes the activity's portfolioOcrOpen flag through isPortfolioOcrOpen, logging the key, the
 * value and the new flag.
 */
package com.belrovia.wealth.stock;

import com.alipay.mobile.base.config.ConfigService;
import com.belrovia.wealth.stock.log.Logger;

import java.util.ArrayList;
import java.util.List;

final class PortfolioImportSyncListener
  implements ConfigService.SyncReceiverListener
{
  final MainActivity activity;

  PortfolioImportSyncListener(MainActivity activity)
  {
    this.activity = activity;
  }

  public final List<String> getKeys()
  {
    List keys = new ArrayList();
    keys.add("AFWStock_Portfolio_Import");
    return keys;
  }

  public final void onSyncReceiver(String key, String value)
  {
    Logger.logInfo("MainActivity", "[stock]", "configservice onSyncReceiver, s: " + key + ", s1: " + value);
    // The synced value is only logged; the flag comes from the activity's own lookup, not from the
    // value argument.
    this.activity.portfolioOcrOpen = this.activity.isPortfolioOcrOpen();
    Logger.logInfo("MainActivity", "[stock]", "configservice onSyncReceiver, isPortfolioConfigOpen: " + this.activity.portfolioOcrOpen);
  }
}
