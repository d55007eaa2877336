/*
 * Holds the arguments of an asynchronous exposure log. When run on the background executor, it
 * hands them to logExposureDetailed under "OnsitePay", and bizId and extParams are always null.
 */
package com.alipay.mobile.onsitepay.utils;

import java.util.Map;

final class ExposureLogTask
  implements Runnable
{

  final Object view;
  final String seedId;
  final String bizId;
  final Map extParams;
  final String[] params;

  ExposureLogTask(Object view, String seedId, String[] params)
  {
    this.view = view;
    this.seedId = seedId;
    this.bizId = null;
    this.extParams = null;
    this.params = params;
  }

  public final void run()
  {
    BehaviorLogUtils.logExposureDetailed("OnsitePay", this.view, this.seedId, this.bizId, this.extParams, this.params);
  }
}
