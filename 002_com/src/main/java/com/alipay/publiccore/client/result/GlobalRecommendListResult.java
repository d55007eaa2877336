/*
 * Extends PublicResult with a raw list of recommendations that starts empty, plus a hasNextPage
 * flag that defaults to false.
 */
package com.alipay.publiccore.client.result;

import com.alipay.publiccore.common.service.facade.model.result.PublicResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GlobalRecommendListResult extends PublicResult
  implements Serializable
{
  public List officialRecommendInfos = new ArrayList();
  public boolean hasNextPage;
}
