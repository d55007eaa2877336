/*
 * Extends PublicResult with appList and version strings and an isChanged flag that defaults to
 * false.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;

public class LocalAppListResult extends PublicResult
  implements Serializable
{
  public String appList;
  public String version;
  public boolean isChanged;
}
