/*
 * Carries the arguments of an asynchronous click log to a background thread. When run, it passes
 * them to logClickDetailed under "OnsitePay", and extParams is always null because the constructor
 * sets it that way.
 */
package com.alipay.mobile.onsitepay.utils;

import java.util.Map;

final class ClickLogTask
  implements Runnable
{
  final Object view;
  final String seedId;
  final String bizId;
  final Map extParams;
  final String[] params;

  ClickLogTask(Object view, String seedId, String bizId, String[] params)
  {
    this.view = view;
    this.seedId = seedId;
    this.bizId = bizId;
    this.extParams = null;
    this.params = params;
  }

  public final void run()
  {
    BehaviorLogUtils.logClickDetailed("OnsitePay", this.view, this.seedId, this.bizId, this.extParams, this.params);
  }
}
