/*
 * Extends PublicResult with a rid string, two raw lists that start null, and a hasNextPage flag
 * that defaults to false.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.List;

public class OfficialIntelligentRecmdResult extends PublicResult
  implements Serializable
{
  public String rid;
  public List officialIntenRecmdInfoList;
  public List icons;
  public boolean hasNextPage;
}
